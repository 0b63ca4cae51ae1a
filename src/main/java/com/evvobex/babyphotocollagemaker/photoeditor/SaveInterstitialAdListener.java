/*
 * Reacts to the interstitial shown by SaveAndExitClickListener2: dismissal performs the same
 * handoff as that listener's no-ad path, storing the activity's bit in
 * BPCM_PhotoEditorActivity.edBitmap and finishing the activity, while the other callbacks only log
 * or do nothing.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class SaveInterstitialAdListener implements InterstitialAdListener {
    final SaveAndExitClickListener2 parent;

    SaveInterstitialAdListener(SaveAndExitClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("onAdLoaded", "isLoaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Errors are only logged; the activity stays open and bit is not stored here.
        Log.e("onError", adError.getErrorMessage());
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("onInterstitialDisplayed", "onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        BPCM_PhotoEditorActivity.edBitmap = this.parent.activity.bit;
        this.parent.activity.finish();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
