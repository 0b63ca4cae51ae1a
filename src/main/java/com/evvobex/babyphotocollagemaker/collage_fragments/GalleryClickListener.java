/*
 * Handles the popup's open item: it closes the popup and starts a gallery pick with request code
 * 633, which replaces the focused cell's photo.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

final class GalleryClickListener implements View.OnClickListener {
    final FragmentCollageFourtyEight fragment;

    GalleryClickListener(FragmentCollageFourtyEight fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.mPopupWindow.dismiss();
        this.fragment.onGalleryButtonClick(633);
    }
}
