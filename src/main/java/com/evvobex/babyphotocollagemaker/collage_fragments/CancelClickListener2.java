/*
 * Cancel button of FragmentCollageFifteen's popup; a click only dismisses mPopupWindow, which must
 * already be set on the fragment.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {
    final FragmentCollageFifteen fragment;

    CancelClickListener2(FragmentCollageFifteen fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mPopupWindow.dismiss();
    }
}
