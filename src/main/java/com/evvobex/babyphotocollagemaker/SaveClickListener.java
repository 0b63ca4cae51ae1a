package com.evvobex.babyphotocollagemaker;

import android.view.View;

// Click listener that shows the interstitial ad if loaded, otherwise saves the image
class SaveClickListener implements View.OnClickListener {
    final BPCM_FreeCollageActivity activity;

    SaveClickListener(BPCM_FreeCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When the ad shows, callSaveImage is not called here; saving is left to the callback set
        // on the ad.
        if (this.activity.fb_full.isAdLoaded()) {
            this.activity.fb_full.show();
            this.activity.fb_full.setAdListener(new InterstitialAdCallback2(this));
        } else {
            this.activity.callSaveImage();
        }
    }
}
