/* Stand-in for the Facebook Audience Network SDK (not served): nothing is requested, shown or paid. */
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/** An empty banner slot: it loads and shows nothing. */
public class AdView extends RelativeLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
