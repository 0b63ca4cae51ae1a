/*
 * Done button for the frames screen: the framed bitmap in bit is handed back either at once or
 * after a loaded interstitial ad is dismissed.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class FramesDoneListener implements View.OnClickListener {

    final BPCM_FramesActivity activity;

    FramesDoneListener(BPCM_FramesActivity activityframesdonelistener) {
        this.activity = activityframesdonelistener;
    }

    @Override
    public void onClick(View view) {

        if (activity.fb_full.isAdLoaded()) {
            activity.fb_full.show();
            activity.fb_full.setAdListener(new FramesDoneAdListener(this));

        } else {
            BPCM_PhotoEditorActivity.edBitmap = activity.bit;
            activity.finish();
        }
    }
}
