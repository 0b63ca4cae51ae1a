package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

/**
 * The border screen's done: hands bit to the editor, after the interstitial if one is ready.
 */
class BitmapSaveAdHandler implements View.OnClickListener {

    final BPCM_BorderActivity activity;

    BitmapSaveAdHandler(BPCM_BorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.fb_full.isAdLoaded()) {
            activity.fb_full.show();
            activity.fb_full.setAdListener(new BitmapSaveAdListener(this));
        } else {
            BPCM_PhotoEditorActivity.edBitmap = activity.bit;
            activity.finish();
        }
    }
}
