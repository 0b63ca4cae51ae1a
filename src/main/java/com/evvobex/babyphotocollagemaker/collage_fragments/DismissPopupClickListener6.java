/*
 * Dismisses the held fragment's popup window when the view is clicked.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class DismissPopupClickListener6 implements View.OnClickListener {
    final FragmentCollageTwentyEight fragment;

    DismissPopupClickListener6(FragmentCollageTwentyEight frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        // There is no null check, so mPopupWindow must already be built.
        fragment.mPopupWindow.dismiss();
    }
}
