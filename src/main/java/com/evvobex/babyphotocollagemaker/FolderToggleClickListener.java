/*
 * Each click shows or hides the folder list and flips the arrow to match.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;

// Click listener that toggles the folder list and flips the arrow
class FolderToggleClickListener implements View.OnClickListener {
    final GalleryFragment fragment;

    FolderToggleClickListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.folder_recyclerview.getVisibility() == View.VISIBLE) {
            this.fragment.folder_recyclerview.setVisibility(View.GONE);
        } else {
            this.fragment.folder_recyclerview.setVisibility(View.VISIBLE);
        }
        // The X rotation swaps between 0 and -180 degrees, and any other start angle becomes -180,
        // e.g. 90 becomes -180.
        this.fragment.img_arrow.setRotationX(this.fragment.img_arrow.getRotationX() == -180.0f ? 0.0f : -180.0f);
    }
}
