/*
 * Click handler bound to one FragmentCollageNineteen. That fragment's mPopupWindow must be
 * non-null when the click comes.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

/**
 * Popup "cancel" item: only closes the popup.
 */
final class CancelClickListener4 implements View.OnClickListener {
    final FragmentCollageNineteen fragment;

    CancelClickListener4(FragmentCollageNineteen nineteen) {
        this.fragment = nineteen;
    }

    public void onClick(View v) {
        this.fragment.mPopupWindow.dismiss();
    }
}
