package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

/**
 * Popup cancel button: closes the popup and leaves focus and images as they are.
 */
class DismissClickListener implements View.OnClickListener {

    final FragmentCollageTwenty fragment;

    DismissClickListener(FragmentCollageTwenty fragmentcollagetwenty) {
        fragment = fragmentcollagetwenty;
    }

    @Override
    public void onClick(View v) {
        fragment.mPopupWindow.dismiss();
    }
}
