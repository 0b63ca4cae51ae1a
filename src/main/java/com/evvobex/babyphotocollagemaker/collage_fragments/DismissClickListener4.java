/*
 * Click handler that dismisses the held fragment's popup window.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class DismissClickListener4 implements View.OnClickListener {

    final FragmentCollageTwenty fragment;

    DismissClickListener4(FragmentCollageTwenty fragmentcollagetwenty) {
        fragment = fragmentcollagetwenty;
    }

    @Override
    public void onClick(View v) {
        // The popup is used without a null check, so it must already exist.
        fragment.mPopupWindow.dismiss();
    }
}
