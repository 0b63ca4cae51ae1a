package com.evvobex.babyphotocollagemaker;

import android.view.View;

class SaveAdClickListener implements View.OnClickListener {

    final BPCM_CollageEditorActivity activity;

    SaveAdClickListener(BPCM_CollageEditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override
    public void onClick(View v) {
        // Show the interstitial first if it is ready; otherwise save right away
        if (activity.fb_full.isAdLoaded()) {
            activity.fb_full.show();
            activity.fb_full.setAdListener(new AdInterstitialEventListener(this));
        } else {
            activity.callSaveImage();
        }
    }
}
