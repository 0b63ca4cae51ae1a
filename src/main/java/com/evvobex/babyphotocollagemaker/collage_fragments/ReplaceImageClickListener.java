/*
 * Handles the popup's open button: it closes the fragment's popup and starts the gallery picker
 * with request 633, which onActivityResult treats as replacing the bitmap in focusedView.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class ReplaceImageClickListener implements View.OnClickListener {
    final FragmentCollageTwentySeven fragment;

    ReplaceImageClickListener(FragmentCollageTwentySeven fragmentCollageTwentySeven) {
        fragment = fragmentCollageTwentySeven;
    }

    @Override
    public void onClick(View v) {
        fragment.mPopupWindow.dismiss();
        fragment.onGalleryButtonClick(633);
    }
}
