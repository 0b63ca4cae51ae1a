/*
 * Interstitial ad listener for the share screen that ignores every callback except dismissal. When
 * the ad closes, it brings the main activity back to the top of the task and finishes the share
 * activity.
 */
package com.evvobex.babyphotocollagemaker;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class ShareAdListener2 implements InterstitialAdListener {
    final BPCM_ShareImageActivity activity;

    ShareAdListener2(BPCM_ShareImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onInterstitialDismissed(Ad ad) {
        Intent intent = new Intent(this.activity.getApplicationContext(), BPCM_MainActivity.class);
        // CLEAR_TOP removes the activities above an existing main activity instance, and
        // SINGLE_TOP delivers the intent to that instance instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }
}
