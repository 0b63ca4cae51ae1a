/*
 * Done button for the orientation screen: if the interstitial is loaded it is shown and the
 * hand-off waits for its dismissal; otherwise the bitmap is handed over and the screen closes at
 * once.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class OrientationDoneListener implements View.OnClickListener {

    final BPCM_OrientationActivity activity;

    OrientationDoneListener(BPCM_OrientationActivity activityorientationdonelistener) {
        this.activity = activityorientationdonelistener;
    }

    @Override
    public void onClick(View view) {

        if (activity.fb_full.isAdLoaded()) {
            activity.fb_full.show();
            activity.fb_full.setAdListener(new OrientationDoneAdListener(this));

        } else {
            BPCM_PhotoEditorActivity.edBitmap = activity.bitmap;
            activity.finish();
        }
    }
}
