/*
 * Closes FragmentCollageTwentyEight's popup window, then calls that fragment's
 * onGalleryButtonClick with 633 on each click.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class GalleryPickClickListener4 implements View.OnClickListener {
    final FragmentCollageTwentyEight fragment;

    GalleryPickClickListener4(FragmentCollageTwentyEight frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        fragment.mPopupWindow.dismiss();
        fragment.onGalleryButtonClick(633);
    }
}
