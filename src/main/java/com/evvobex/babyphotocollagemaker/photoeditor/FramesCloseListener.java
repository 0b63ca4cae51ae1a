/*
 * Click handler that leaves the frames screen by finishing the activity; unlike the done path, it
 * writes nothing into BPCM_PhotoEditorActivity.edBitmap.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class FramesCloseListener implements View.OnClickListener {

    final BPCM_FramesActivity activity;

    FramesCloseListener(BPCM_FramesActivity activityframesclolistener) {
        this.activity = activityframesclolistener;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
