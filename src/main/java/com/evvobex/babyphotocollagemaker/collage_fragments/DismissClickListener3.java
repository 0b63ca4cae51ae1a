/*
 * Dismisses the popup of the held FragmentCollageThirtyTwo when clicked.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class DismissClickListener3 implements View.OnClickListener {
    final FragmentCollageThirtyTwo fragment;

    DismissClickListener3(FragmentCollageThirtyTwo fragment) {
        super();

        this.fragment = fragment;
    }

    public void onClick(View v) {
        // mPopupWindow is read unchecked, so it must be non-null whenever this fires.
        this.fragment.mPopupWindow.dismiss();
    }
}
