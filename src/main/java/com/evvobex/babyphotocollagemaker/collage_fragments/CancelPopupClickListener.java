/*
 * Click listener for the popup's cancel entry. It only dismisses the popup window held by the
 * collage fragment that created it.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class CancelPopupClickListener implements View.OnClickListener {
    final FragmentCollageThirtyThree fragment;

    CancelPopupClickListener(FragmentCollageThirtyThree fragmentCollageThirtyThree) {
        fragment= fragmentCollageThirtyThree;
    }

    @Override
    public void onClick(View v) {
        fragment.mPopupWindow.dismiss();
    }
}
