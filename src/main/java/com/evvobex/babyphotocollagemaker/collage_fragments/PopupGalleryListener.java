/*
 * Closes the cell popup and opens the image picker with request code 633, so the chosen photo
 * replaces the focused cell's photo.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class PopupGalleryListener implements View.OnClickListener {
    final FragmentCollageEight fragment;

    PopupGalleryListener(FragmentCollageEight fragmentCollageEight) {
        this.fragment = fragmentCollageEight;
    }

    public void onClick(View view) {
        this.fragment.mPopupWindow.dismiss();
        this.fragment.onGalleryButtonClick(633);
    }
}
