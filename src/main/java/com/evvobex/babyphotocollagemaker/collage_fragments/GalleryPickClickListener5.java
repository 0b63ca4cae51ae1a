/*
 * On each click, dismisses FragmentCollageTwentyFive's popup window and then invokes
 * onGalleryButtonClick(633) on that same fragment.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class GalleryPickClickListener5 implements View.OnClickListener {
    final FragmentCollageTwentyFive fragment;

    GalleryPickClickListener5(FragmentCollageTwentyFive fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.mPopupWindow.dismiss();
        this.fragment.onGalleryButtonClick(633);
    }
}
