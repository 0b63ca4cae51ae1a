package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

/**
 * Popup "open" button: picks a new image for the focused cell.
 */
class GalleryClickListener implements View.OnClickListener {

    final FragmentCollageTwenty fragment;

    GalleryClickListener(FragmentCollageTwenty fragmentcollagetwenty) {
        fragment = fragmentcollagetwenty;
    }

    @Override
    public void onClick(View v) {
        fragment.mPopupWindow.dismiss();
        // MODE_EDIT makes the result replace the focused slot instead of appending.
        fragment.onGalleryButtonClick(fragment.MODE_EDIT);
    }
}
