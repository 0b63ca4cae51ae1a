/*
 * Waits for the gallery's full-screen ad to close before opening the share screen. It reads the
 * activity, uri and dialog from the GalleryShareClickListener that registered it.
 */
package com.evvobex.babyphotocollagemaker;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class ShareAdListener implements InterstitialAdListener {
/**
 * Source of the activity, uri and dialog used after the ad.
 */
final GalleryShareClickListener outer;

ShareAdListener(GalleryShareClickListener galleryShareClickListener) { this.outer = galleryShareClickListener;}

public void onAdLoaded(Ad ad) {
    Log.e("onAdLoaded", "isLoaded");
}

/**
 * An error is only logged, so no share screen is opened from here.
 */
public void onError(Ad ad, AdError adError) {
    Log.e("onError", adError.getErrorMessage());
}

public void onAdClicked(Ad ad) {}

public void onLoggingImpression(Ad ad) {}

public void onInterstitialDisplayed(Ad ad) {
    Log.e("onInterstitialDisplayed", "onInterstitialDisplayed");
}

/**
 * Same intent as the no-ad path: the file path with fromGallery true, then the options dialog is
 * closed.
 */
public void onInterstitialDismissed(Ad ad) {
    Intent intent = new Intent(this.outer.activity, BPCM_ShareImageActivity.class);
    intent.putExtra("uri", this.outer.uri.getPath());
    intent.putExtra("fromGallery", true);
    this.outer.activity.startActivity(intent);
    this.outer.dialog.dismiss();
}
}
