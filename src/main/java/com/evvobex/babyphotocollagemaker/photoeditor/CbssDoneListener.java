package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

/**
 * Hands the adjusted picture to the editor and closes. No ad on this screen.
 */
class CbssDoneListener implements View.OnClickListener {
    final BPCM_CBSSActivity activity;

    CbssDoneListener(BPCM_CBSSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            BPCM_PhotoEditorActivity.edBitmap = this.activity.image.capture();
            this.activity.finish();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
