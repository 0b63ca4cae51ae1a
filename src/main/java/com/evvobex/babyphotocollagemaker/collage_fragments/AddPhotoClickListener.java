/*
 * When tapped, hides the fragment's popup and starts a photo pick with code 633, which
 * onActivityResult handles by replacing the photo in the focused cell.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class AddPhotoClickListener implements View.OnClickListener {
    final FragmentCollageFifteen fragment;

    AddPhotoClickListener(FragmentCollageFifteen fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mPopupWindow.dismiss();
        fragment.onGalleryButtonClick(633);
    }
}
