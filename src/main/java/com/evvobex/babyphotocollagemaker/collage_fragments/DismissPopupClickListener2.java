/*
 * Hides the held fragment's popup window when clicked.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class DismissPopupClickListener2 implements View.OnClickListener {
    final FragmentCollageFour fragment;

    DismissPopupClickListener2(FragmentCollageFour fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Needs mPopupWindow set before any click, since nothing checks for null.
        fragment.mPopupWindow.dismiss();
    }
}
