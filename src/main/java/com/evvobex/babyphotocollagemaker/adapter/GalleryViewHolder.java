/*
 * Holds a gallery cell's square frame and thumbnail view plus the Uri last loaded into it.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.evvobex.babyphotocollagemaker.BPCM_CustomSquareFrameLayout;
import com.evvobex.babyphotocollagemaker.R;

class GalleryViewHolder {
    final GalleryAdapter adapter;
    ImageView mThumbnail;
    BPCM_CustomSquareFrameLayout root;
    /**
     * Compared by GalleryAdapter.getView to skip reloading when the cell is bound to the same Uri
     * again.
     */
    Uri uri;

    public GalleryViewHolder(GalleryAdapter galleryAdapter, View view) {
        this.adapter = galleryAdapter;
        this.root = (BPCM_CustomSquareFrameLayout) view.findViewById(R.id.root);
        this.mThumbnail = (ImageView) view.findViewById(R.id.thumbnail_image);
    }
}
