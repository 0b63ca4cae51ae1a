/*
 * Cancel button of FragmentCollageFourtyEight's popup; a click only dismisses mPopupWindow, which
 * must already be set on the fragment.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

final class CancelClickListener3 implements View.OnClickListener {
    final FragmentCollageFourtyEight fragment;

    CancelClickListener3(FragmentCollageFourtyEight fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.mPopupWindow.dismiss();
    }
}
