/*
 * Closes the popup window of the FragmentCollageTwelve it holds, on click.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class DismissPopupClickListener5 implements View.OnClickListener {

    final FragmentCollageTwelve fragment;

    DismissPopupClickListener5(FragmentCollageTwelve fragmentCollageTwelve) {
        this.fragment = fragmentCollageTwelve;
    }

    public void onClick(View v) {
        // The popup is read unchecked, so it must exist before the view can be clicked.
        fragment.mPopupWindow.dismiss();
    }

}
