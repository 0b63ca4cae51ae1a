/*
 * Hides the popup window of the held fragment whenever clicked.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class DismissPopupClickListener9 implements View.OnClickListener {
    final FragmentCollageTwentyThreee fragment;

    DismissPopupClickListener9(FragmentCollageTwentyThreee fragmentCollageBabyThree) {
        this.fragment = fragmentCollageBabyThree;
    }

    @Override
    public void onClick(View v) {
        // The popup field must be set by click time, as it is used unchecked.
        this.fragment.mPopupWindow.dismiss();
    }
}
