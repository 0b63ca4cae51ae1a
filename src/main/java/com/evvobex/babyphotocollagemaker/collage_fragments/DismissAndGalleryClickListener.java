/*
 * Click handler for a popup button: it closes the fragment's popup window, then opens the image
 * picker with request code 633, which onActivityResult handles.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class DismissAndGalleryClickListener implements View.OnClickListener {
    final FragmentCollageTwentyTwo fragment;

    DismissAndGalleryClickListener(FragmentCollageTwentyTwo fragmentCollageTwentyTwo) {
        this.fragment = fragmentCollageTwentyTwo;
    }

    @Override
    public void onClick(View v) {
        this.fragment.mPopupWindow.dismiss();
        this.fragment.onGalleryButtonClick(633);
    }
}
