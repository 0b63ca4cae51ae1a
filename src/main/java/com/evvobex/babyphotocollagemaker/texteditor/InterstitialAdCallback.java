/*
 * Listens to a Facebook interstitial ad. Dismissal is the only callback that changes state: it
 * calls textDone on the activity, so finishing the text edit waits until a shown ad is closed.
 * Display, load and error events are only logged, and clicks and impressions are ignored.
 */
package com.evvobex.babyphotocollagemaker.texteditor;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialAdCallback implements InterstitialAdListener {
    final BPCM_TextActivity activity;

    InterstitialAdCallback(BPCM_TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("onInterstitialDisplayed", "onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.textDone();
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
