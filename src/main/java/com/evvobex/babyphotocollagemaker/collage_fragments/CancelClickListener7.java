/*
 * Cancel button of FragmentCollageTwentyFour's popup; a click only dismisses mPopupWindow, which
 * must already be set on the fragment.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class CancelClickListener7 implements View.OnClickListener {
    final FragmentCollageTwentyFour fragment;

    CancelClickListener7(FragmentCollageTwentyFour fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.mPopupWindow.dismiss();
    }
}
