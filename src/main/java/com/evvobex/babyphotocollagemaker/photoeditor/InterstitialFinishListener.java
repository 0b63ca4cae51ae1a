/*
 * Finishes a save that was delayed by an interstitial ad. When the ad is dismissed, it copies the
 * edited bitmap into the activity's shared result, marks the result OK and closes the editor. It
 * reaches the editor through the save listener that created it. The other callbacks only log or do
 * nothing.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class  InterstitialFinishListener implements InterstitialAdListener {
	final SaveAndExitClickListener3 saveAndExitListener;

	InterstitialFinishListener(SaveAndExitClickListener3 saveAndExitListener) {
		this.saveAndExitListener = saveAndExitListener;
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
		Log.e("onInterstitialDisplayed", "onInterstitialDisplayed");
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		// With no edited bitmap the editor still closes, but no result is set.
		if (BPCM_PhotoEditorActivity.edBitmap != null) {
			// The copy keeps the same config and is mutable, so resultBitmap is a separate bitmap
			// from edBitmap.
			BPCM_PhotoEditorActivity.resultBitmap = BPCM_PhotoEditorActivity.edBitmap.copy(BPCM_PhotoEditorActivity.edBitmap.getConfig(), true);
			saveAndExitListener.activity.setResult(Activity.RESULT_OK);
		}
		saveAndExitListener.activity.finish();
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
