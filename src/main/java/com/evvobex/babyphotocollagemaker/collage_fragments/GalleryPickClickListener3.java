/*
 * Handles a click on FragmentCollageThirtyEight's popup: it dismisses mPopupWindow first and then
 * calls onGalleryButtonClick(633), using only the fragment reference given at construction.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class GalleryPickClickListener3 implements View.OnClickListener {
    final FragmentCollageThirtyEight fragmentCollageThirtyEight;

    GalleryPickClickListener3(FragmentCollageThirtyEight fragmentCollageThirtyEight) {
        this.fragmentCollageThirtyEight = fragmentCollageThirtyEight;
    }

    @Override
    public void onClick(View v) {
        this.fragmentCollageThirtyEight.mPopupWindow.dismiss();
        this.fragmentCollageThirtyEight.onGalleryButtonClick(633);
    }
}
