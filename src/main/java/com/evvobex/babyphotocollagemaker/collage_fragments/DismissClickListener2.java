/*
 * Closes the given collage fragment's popup window on click.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
    final FragmentCollageSeventeen fragment;

    DismissClickListener2(FragmentCollageSeventeen fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // There is no null check here, so the popup must exist by click time.
        this.fragment.mPopupWindow.dismiss();
    }
}
