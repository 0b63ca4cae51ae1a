/*
 * Listens to a Facebook Audience Network interstitial shown by NextClickListener. Only dismissal
 * drives the app; the load, error and display callbacks just log. On dismissal it takes
 * NextClickListener's fallback step: finish with RESULT_OK for the add-more flow, warn when
 * nothing is selected, or open the free collage screen.
 */
package com.evvobex.babyphotocollagemaker;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

// FB interstitial callback: proceeds to the collage screen once the ad is dismissed
class InterstitialAdCallback implements InterstitialAdListener {
    final NextClickListener nextClickListener;

    InterstitialAdCallback(NextClickListener nextClickListener) {
        this.nextClickListener = nextClickListener;
    }

    @Override
    public void onLoggingImpression(Ad inter) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("onAdLoaded", "isLoaded");
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e("onError", error.getErrorMessage());
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The fragment must have arguments, and a missing forAddMoreIMages key reads as false.
        if (this.nextClickListener.fragment.getArguments().getBoolean("forAddMoreIMages")) {
            this.nextClickListener.fragment.getActivity().setResult(Activity.RESULT_OK);
            this.nextClickListener.fragment.getActivity().finish();
        } else if (BPCM_ImageGalleryActivity.selectedBitmaps == null || BPCM_ImageGalleryActivity.selectedBitmaps.size() <= 0) {
            Toast.makeText(this.nextClickListener.fragment.getActivity(), R.string.select_atleast, Toast.LENGTH_SHORT).show();
        } else {
            // 195 is the request code the result comes back with.
            this.nextClickListener.fragment.getActivity().startActivityForResult(new Intent(this.nextClickListener.fragment.getActivity(), BPCM_FreeCollageActivity.class), 195);
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("onInterstitialDisplayed", "onInterstitialDisplayed");
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
