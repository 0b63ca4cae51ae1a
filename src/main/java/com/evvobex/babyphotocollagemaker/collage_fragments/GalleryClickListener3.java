/*
 * Handles a popup option for FragmentCollageTwenty: it dismisses the popup, then calls
 * onGalleryButtonClick with the fragment's MODE_EDIT field rather than a literal value.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class GalleryClickListener3 implements View.OnClickListener {

    final FragmentCollageTwenty fragment;

    GalleryClickListener3(FragmentCollageTwenty fragmentcollagetwenty) {
        fragment = fragmentcollagetwenty;
    }

    @Override
    public void onClick(View v) {
        fragment.mPopupWindow.dismiss();
        fragment.onGalleryButtonClick(fragment.MODE_EDIT);
    }
}
