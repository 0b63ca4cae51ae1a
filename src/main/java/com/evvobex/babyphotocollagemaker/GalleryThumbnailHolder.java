/*
 * Caches the views of one gallery grid cell, the square root layout and the thumbnail image, plus
 * the URI that GalleryThumbnailAdapter last bound to it.
 */
package com.evvobex.babyphotocollagemaker;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

class GalleryThumbnailHolder {
    final BPCM_GalleryActivity activity;
    Uri uri;
    BPCM_CustomSquareFrameLayout root;
    ImageView mThumbnail;

    public GalleryThumbnailHolder(BPCM_GalleryActivity activity, View view) {
        this.activity = activity;
        this.root = view.findViewById(R.id.root);
        this.mThumbnail = view.findViewById(R.id.thumbnail_image);
    }
}
