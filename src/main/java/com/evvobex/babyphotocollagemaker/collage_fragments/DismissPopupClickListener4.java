/*
 * Dismisses the held fragment's popup window on each click.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class DismissPopupClickListener4 implements View.OnClickListener {

    final FragmentCollageFourtySix fragment;

    DismissPopupClickListener4(FragmentCollageFourtySix fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // mPopupWindow must be non-null by the first click.
        fragment.mPopupWindow.dismiss();
    }
}
