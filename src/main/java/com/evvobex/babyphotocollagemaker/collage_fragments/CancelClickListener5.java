/*
 * Cancel button of FragmentCollageThirty's popup; a click only dismisses mPopupWindow, which must
 * already be set on the fragment.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class CancelClickListener5 implements View.OnClickListener {
    final FragmentCollageThirty fragment;

    CancelClickListener5(FragmentCollageThirty fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mPopupWindow.dismiss();
    }
}
