/*
 * Closes FragmentCollageTwentyFour's popup and then calls the fragment's onGalleryButtonClick with
 * 633.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class ReplacePhotoClickListener2 implements View.OnClickListener {
    final FragmentCollageTwentyFour fragment;

    ReplacePhotoClickListener2(FragmentCollageTwentyFour fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.mPopupWindow.dismiss();
        // The popup is gone before the gallery call runs.
        this.fragment.onGalleryButtonClick(633);
    }
}
