/*
 * Closes the fragment's cell popup without any other action.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class PopupCancelListener implements View.OnClickListener {
    final FragmentCollageEight fragment;

    PopupCancelListener(FragmentCollageEight fragmentCollageEight) {
        this.fragment = fragmentCollageEight;
    }

    public void onClick(View view) {
        this.fragment.mPopupWindow.dismiss();
    }
}
