/*
 * Closes the crop dialog without cropping or calling its result listener.
 */
package com.evvobex.babyphotocollagemaker.widget;

import android.view.View;

class CropCancelClickListener implements View.OnClickListener {
    final CropDialogFragment fragment;

    CropCancelClickListener(CropDialogFragment cropDialogFragment) {
        this.fragment = cropDialogFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dismiss();
    }
}
