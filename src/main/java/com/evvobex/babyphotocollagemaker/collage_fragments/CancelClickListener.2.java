package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

/**
 * Only dismisses the popup; focus and images stay as they are.
 */
class CancelClickListener implements View.OnClickListener {
    final FragmentCollageFifteen fragment;

    CancelClickListener(FragmentCollageFifteen fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mPopupWindow.dismiss();
    }
}
