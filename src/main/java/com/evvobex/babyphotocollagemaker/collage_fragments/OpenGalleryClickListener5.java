/*
 * Click handler that dismisses FragmentCollageTwentyNine's popup and then calls
 * onGalleryButtonClick. It passes the fragment's CHANGE_PICTURE constant instead of a literal
 * value.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class OpenGalleryClickListener5 implements View.OnClickListener {

    /**
     * Outer instance.
     */
    FragmentCollageTwentyNine fragment;

    OpenGalleryClickListener5(FragmentCollageTwentyNine f){
        fragment=f;
    }

    @Override
    public void onClick(View v) {
        fragment.mPopupWindow.dismiss();
        fragment.onGalleryButtonClick(FragmentCollageTwentyNine.CHANGE_PICTURE);
    }
}
