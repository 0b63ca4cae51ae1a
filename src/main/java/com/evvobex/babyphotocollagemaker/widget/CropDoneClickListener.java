/*
 * Crops to the current selection, stores the result in the fragment's bitmap, passes it to
 * onGetBitmap, then closes the dialog.
 */
package com.evvobex.babyphotocollagemaker.widget;

import android.view.View;

class CropDoneClickListener implements View.OnClickListener {
    final CropDialogFragment fragment;

    CropDoneClickListener(CropDialogFragment cropDialogFragment) {
        this.fragment = cropDialogFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.bitmap = this.fragment.cropimage.getCroppedImage();
        this.fragment.onGetBitmap.getBitmapResult(this.fragment.bitmap);
        this.fragment.dismiss();
    }
}
