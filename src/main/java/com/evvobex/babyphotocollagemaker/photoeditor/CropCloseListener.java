/*
 * Closes BPCM_CropActivity without writing edBitmap, so the editor keeps its uncropped picture.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class CropCloseListener implements View.OnClickListener {
    final BPCM_CropActivity activity;

    CropCloseListener(BPCM_CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
