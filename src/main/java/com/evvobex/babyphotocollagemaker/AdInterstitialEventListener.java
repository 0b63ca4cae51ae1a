/*
 * Listens for events on a Facebook Audience Network interstitial ad. It logs errors, loads and
 * displays, and when the ad is dismissed it calls the editor activity's callSaveImage, reached
 * through the SaveAdClickListener it holds.
 */
package com.evvobex.babyphotocollagemaker;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class AdInterstitialEventListener implements InterstitialAdListener {

    /**
     * Gives access to the editor activity whose save step runs once the ad is dismissed.
     */
    final SaveAdClickListener saveAdListener;

    AdInterstitialEventListener(SaveAdClickListener saveAdListener) {
        this.saveAdListener = saveAdListener;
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

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("onInterstitialDisplayed", "onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        saveAdListener.activity.callSaveImage();
    }

}
