/*
 * Interstitial ad callbacks tied to one collage preview click. Load, display and error events are
 * only logged, and dismissal of the ad opens the collage editor for the tapped layout, so the
 * editor launch waits until the user closes the ad.
 */
package com.evvobex.babyphotocollagemaker;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class CollageAdListener implements InterstitialAdListener {
    final CollageFragmentClickListener collageFragmentClickListener;

    CollageAdListener(CollageFragmentClickListener collageFragmentClickListener) {
        this.collageFragmentClickListener = collageFragmentClickListener;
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
        // The editor receives the tapped fragment's class name as the className extra. This launch
        // matches the no-ad path in CollageFragmentClickListener, including request code 1234.
        String className = collageFragmentClickListener.fragment.getClass().getName();
        Intent intent = new Intent(collageFragmentClickListener.imageSelectionTask.activity, BPCM_CollageEditorActivity.class);
        intent.putExtra("className", className);
        collageFragmentClickListener.imageSelectionTask.activity.startActivityForResult(intent, 1234);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("onError", adError.getErrorMessage());
    }
}
