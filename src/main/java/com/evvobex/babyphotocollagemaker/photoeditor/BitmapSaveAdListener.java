/*
 * Listens for the callbacks of a full-screen ad. When the ad is dismissed, it hands the activity's
 * current bitmap to the editor through the static edBitmap field and closes the activity held by
 * the handler. The displayed, loaded and error callbacks only log, and clicks and impressions do
 * nothing.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class BitmapSaveAdListener implements InterstitialAdListener {
    final BitmapSaveAdHandler handler;

    BitmapSaveAdListener(BitmapSaveAdHandler bitmapSaveAdHandler) {
        this.handler = bitmapSaveAdHandler;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("onInterstitialDisplayed", "onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Takes bit as it already is, with no capture() call, unlike ExitAdListener.
        BPCM_PhotoEditorActivity.edBitmap = this.handler.activity.bit;
        // finish() runs after edBitmap is assigned, so the bitmap is already in place when the
        // activity closes.
        this.handler.activity.finish();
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
