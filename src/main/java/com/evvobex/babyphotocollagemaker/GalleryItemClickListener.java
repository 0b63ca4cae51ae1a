/*
 * Sends the GalleryAdapter item at the tapped grid position to the gallery activity's addImage.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;
import android.widget.AdapterView;

import com.evvobex.babyphotocollagemaker.adapter.GalleryAdapter;

// Item click listener that adds the clicked image from the gallery grid
class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    final GalleryFragment fragment;

    GalleryItemClickListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The type check guards the cast, so taps in a grid backed by any other adapter are
        // ignored.
        if (adapterView.getAdapter() instanceof GalleryAdapter) {
            this.fragment.mGalleryActivity.addImage(((GalleryAdapter) adapterView.getAdapter()).getItem(position));
        }
    }
}
