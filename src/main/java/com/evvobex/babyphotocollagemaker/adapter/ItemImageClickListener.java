/*
 * Click handler that passes its fixed position, and the adapter's iconImages entry at that
 * position, to the adapter's listener.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.view.View;

class ItemImageClickListener implements View.OnClickListener {

    final int position;
    final BackgroundImageAdapter adapter;


    ItemImageClickListener(BackgroundImageAdapter backgroundImageAdapter, int position) {
        this.adapter = backgroundImageAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The index is fixed at construction, while the array and the listener are read at click
        // time.
        adapter.listener.onImageClick(position, adapter.iconImages[position]);

    }
}
