/*
 * Click handler that dismisses the popup of the fragment passed to it.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class DismissPopupClickListener3 implements View.OnClickListener {
    final FragmentCollageFourtyFive fragment;

    DismissPopupClickListener3(FragmentCollageFourtyFive f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        // Throws if mPopupWindow is null, because there is no null check.
        fragment.mPopupWindow.dismiss();
    }
}
