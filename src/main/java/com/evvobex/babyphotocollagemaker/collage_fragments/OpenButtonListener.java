/*
 * Closes the popup and opens the image picker with code 633, so the chosen photo replaces the
 * focused cell's photo instead of being appended.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class OpenButtonListener implements View.OnClickListener {
    final FragmentCollageTen fragment;

    OpenButtonListener(FragmentCollageTen fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.mPopupWindow.dismiss();
        fragment.onGalleryButtonClick(633);
    }
}
