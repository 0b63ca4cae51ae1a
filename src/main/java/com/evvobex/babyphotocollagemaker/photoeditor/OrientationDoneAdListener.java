/*
 * Interstitial ad callbacks for the orientation done step: only dismissal does more than log,
 * handing the activity's current bitmap to BPCM_PhotoEditorActivity and then finishing.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class OrientationDoneAdListener implements InterstitialAdListener{
    final OrientationDoneListener listener;

    OrientationDoneAdListener(OrientationDoneListener orientationdonelistener) {
        this.listener = orientationdonelistener;
    }


    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {

        Log.e("onAdLoaded", "isLoaded");
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        Log.e("onError", adError.getErrorMessage());
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Unlike the frames flow, the orientation screen keeps its transformed image in bitmap
        // itself, because each rotate or flip replaces that field, so bitmap is what gets
        // published here.
        BPCM_PhotoEditorActivity.edBitmap = listener.activity.bitmap;
        listener.activity.finish();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

        Log.e("onInterstitialDisplayed", "onInterstitialDisplayed");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
