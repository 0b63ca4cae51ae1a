/*
 * Finishes the overlay screen and hands bit to BPCM_PhotoEditorActivity.edBitmap; when the
 * interstitial in fb_full is loaded, it shows the ad first and leaves that handoff to
 * SaveInterstitialAdListener on dismissal.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class SaveAndExitClickListener2 implements View.OnClickListener {
    final BPCM_OverlaysActivity activity;

    SaveAndExitClickListener2(BPCM_OverlaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.fb_full.isAdLoaded()) {
            this.activity.fb_full.show();
            this.activity.fb_full.setAdListener(new SaveInterstitialAdListener(this));
            // Returning here leaves the activity open until the ad is dismissed.
            return;
        }
        BPCM_PhotoEditorActivity.edBitmap = this.activity.bit;
        this.activity.finish();
    }
}
