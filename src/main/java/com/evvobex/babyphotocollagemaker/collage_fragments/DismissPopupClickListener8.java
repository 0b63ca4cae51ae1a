/*
 * On click, dismisses the popup window of the FragmentCollageTwentySeven passed in.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class DismissPopupClickListener8 implements View.OnClickListener {
    final FragmentCollageTwentySeven fragment;

    DismissPopupClickListener8(FragmentCollageTwentySeven fragmentCollageTwentySeven) {
        fragment = fragmentCollageTwentySeven;
    }

    @Override
    public void onClick(View v) {
        // Relies on mPopupWindow being non-null, since nothing here guards against a missing
        // popup.
        fragment.mPopupWindow.dismiss();
    }
}
