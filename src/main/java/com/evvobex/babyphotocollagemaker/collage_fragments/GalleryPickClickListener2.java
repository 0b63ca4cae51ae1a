/*
 * Dismisses FragmentCollageNineteen's popup window on each click and then calls
 * onGalleryButtonClick(633) on the same fragment.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

final class GalleryPickClickListener2 implements View.OnClickListener {
    final FragmentCollageNineteen fragment;

    GalleryPickClickListener2(FragmentCollageNineteen nineteen) {
        this.fragment = nineteen;
    }

    public void onClick(View v) {
        this.fragment.mPopupWindow.dismiss();
        this.fragment.onGalleryButtonClick(633);
    }
}
