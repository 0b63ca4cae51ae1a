/*
 * Cancel button of FragmentCollageTwentyNine's popup; a click only dismisses mPopupWindow, which
 * must already be set on the fragment when the click comes.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class CancelClickListener8 implements View.OnClickListener {

    /**
     * Outer instance.
     */
    FragmentCollageTwentyNine fragment;

    CancelClickListener8(FragmentCollageTwentyNine f) {
        fragment=f;
    }

    @Override
    public void onClick(View v) {
        fragment.mPopupWindow.dismiss();
    }
}
