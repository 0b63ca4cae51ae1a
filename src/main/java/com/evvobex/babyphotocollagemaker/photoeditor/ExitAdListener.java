/*
 * Handles the callbacks of the full-screen ad shown on save-and-exit. When the ad is dismissed, it
 * captures the rendered image into the static edBitmap and closes the effects activity, which it
 * reaches through the click listener. The other callbacks only log or do nothing.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class ExitAdListener implements InterstitialAdListener {
    final SaveAndExitClickListener clickListener;

    ExitAdListener(SaveAndExitClickListener saveAndExitClickListener) {
        this.clickListener = saveAndExitClickListener;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("onInterstitialDisplayed", "onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        try {
            // capture() can throw InterruptedException. In that case finish() is skipped, and the
            // screen stays open after the ad closes.
            BPCM_PhotoEditorActivity.edBitmap = this.clickListener.activity.image.capture();
            this.clickListener.activity.finish();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("onError", adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("onAdLoaded", "isLoaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
