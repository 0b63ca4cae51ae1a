/*
 * On click, hides the popup window of the FragmentCollageTwentyTwo it was given.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class DismissPopupClickListener10 implements View.OnClickListener {
    final FragmentCollageTwentyTwo fragment;

    DismissPopupClickListener10(FragmentCollageTwentyTwo fragmentCollageTwentyTwo) {
        this.fragment = fragmentCollageTwentyTwo;
    }

    @Override
    public void onClick(View v) {
        // Assumes mPopupWindow is non-null, because a null popup would throw here.
        this.fragment.mPopupWindow.dismiss();
    }
}
