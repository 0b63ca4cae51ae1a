package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

/**
 * Hands the picture inside the crop window to the editor and closes. No ad on this screen.
 */
class CropDoneListener implements View.OnClickListener {
    final BPCM_CropActivity activity;

    CropDoneListener(BPCM_CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BPCM_PhotoEditorActivity.edBitmap = this.activity.cropImageView.getCroppedImage();
        this.activity.finish();
    }
}
