/*
 * Closes the collage fragment's shared popup when its cancel entry is tapped, and leaves the
 * collage and stored photos untouched.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class CancelButtonListener  implements View.OnClickListener {

    final FragmentCollageTen fragment;
    CancelButtonListener(FragmentCollageTen fgmnt){
        fragment = fgmnt;
    }
    @Override
    public void onClick(View v) {
        fragment.mPopupWindow.dismiss();
    }
}
