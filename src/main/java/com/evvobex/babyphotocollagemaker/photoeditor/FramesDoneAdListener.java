/*
 * Interstitial ad callbacks for the frames done step: the other callbacks only log or do nothing,
 * while dismissal completes the hand-off that FramesDoneListener deferred until the ad closed.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FramesDoneAdListener implements InterstitialAdListener{
    /**
     * Holds the click listener so the callbacks can reach the frames activity through its activity
     * field.
     */
    final FramesDoneListener listener;

    FramesDoneAdListener(FramesDoneListener framesdonelistener) {
        this.listener = framesdonelistener;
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
        // Publishes the framed result through the static edBitmap before finishing, the same
        // hand-off that the no-ad path in FramesDoneListener performs.
        BPCM_PhotoEditorActivity.edBitmap = listener.activity.bit;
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
