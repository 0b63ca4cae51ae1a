/*
 * Listens to a Facebook interstitial ad started from SaveClickListener. Saving waits until the ad
 * is dismissed, and then callSaveImage runs on the host's activity.
 */
package com.evvobex.babyphotocollagemaker;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialAdCallback2 implements InterstitialAdListener {

	final SaveClickListener host;

	InterstitialAdCallback2(SaveClickListener host) {
		this.host = host;
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {

		Log.e("onInterstitialDisplayed", "onInterstitialDisplayed");

	}

	@Override
	public void onInterstitialDismissed(Ad ad) {

		host.activity.callSaveImage();
	}

	/**
	 * An ad error only writes a log line; callSaveImage is reached only through
	 * onInterstitialDismissed.
	 */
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
