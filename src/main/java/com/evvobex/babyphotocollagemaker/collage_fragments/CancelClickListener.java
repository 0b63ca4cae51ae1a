/*
 * Closes the image popup menu without changing any photo, leaving the focused cell and its stored
 * bitmap as they were.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    private final FragmentCollageExtraTwo fragment;

    CancelClickListener(FragmentCollageExtraTwo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Nothing else is done, so focusedView keeps pointing at the touched cell for the next
        // popup action.
        fragment.mPopupWindow.dismiss();
    }
}
