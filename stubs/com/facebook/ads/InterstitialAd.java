/* Stand-in for the Facebook Audience Network SDK (not served): nothing is requested, shown or paid. */
package com.facebook.ads;

import android.content.Context;

/** Never loads, so every caller takes its no-ad branch. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void destroy() {
    }
}
