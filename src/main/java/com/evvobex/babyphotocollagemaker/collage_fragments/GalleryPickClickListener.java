/*
 * Handles the popup's open action: dismisses the popup, then starts an image pick with request
 * 633, which replaces the focused cell's photo.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class GalleryPickClickListener implements View.OnClickListener {

    final FragmentCollageFourtySix fragment;

    GalleryPickClickListener(FragmentCollageFourtySix fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.mPopupWindow.dismiss();
        fragment.onGalleryButtonClick(633);
    }
}
