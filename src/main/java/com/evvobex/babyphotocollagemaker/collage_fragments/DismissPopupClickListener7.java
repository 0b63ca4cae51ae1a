/*
 * Click handler that closes the popup window of the fragment it wraps.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class DismissPopupClickListener7 implements View.OnClickListener {
    final FragmentCollageTwentyFive fragment;

    DismissPopupClickListener7(FragmentCollageTwentyFive fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The popup must exist before any click, since it is dereferenced directly.
        this.fragment.mPopupWindow.dismiss();
    }
}
