/*
 * Popup open action: closes the fragment's popup, then picks an image with code 633, so the result
 * replaces the focused cell's photo.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class OpenClickListener implements View.OnClickListener {
    final FragmentCollageSeventeen fragment;

    OpenClickListener(FragmentCollageSeventeen fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.mPopupWindow.dismiss();
        this.fragment.onGalleryButtonClick(633);
    }
}
