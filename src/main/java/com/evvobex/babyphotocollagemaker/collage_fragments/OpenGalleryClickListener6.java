/*
 * Dismisses FragmentCollageTwentyThreee's popup on click, then calls its
 * onGalleryButtonClick(633). The constructor parameter's name differs from the type, but it holds
 * that fragment.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class OpenGalleryClickListener6 implements View.OnClickListener {
    final FragmentCollageTwentyThreee fragment;

    OpenGalleryClickListener6(FragmentCollageTwentyThreee fragmentCollageBabyThree) {
        this.fragment = fragmentCollageBabyThree;
    }

    @Override
    public void onClick(View v) {
        this.fragment.mPopupWindow.dismiss();
        this.fragment.onGalleryButtonClick(633);
    }
}
