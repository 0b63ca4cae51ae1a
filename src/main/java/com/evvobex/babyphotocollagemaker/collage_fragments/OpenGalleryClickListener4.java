/*
 * Click handler for FragmentCollageTwelve that dismisses mPopupWindow and then calls
 * onGalleryButtonClick(633). onClick carries no @Override annotation but still implements
 * View.OnClickListener.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class OpenGalleryClickListener4 implements View.OnClickListener {

    final FragmentCollageTwelve fragment;

    OpenGalleryClickListener4(FragmentCollageTwelve fragmentCollageTwelve) {
        this.fragment = fragmentCollageTwelve;
    }

    public void onClick(View v) {
        fragment.mPopupWindow.dismiss();
        fragment.onGalleryButtonClick(633);
    }

}
