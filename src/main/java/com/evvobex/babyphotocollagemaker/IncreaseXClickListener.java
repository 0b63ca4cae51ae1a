/*
 * On click, passes "incrX" to the editor activity's updatePositionSticker.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;

class IncreaseXClickListener implements View.OnClickListener {

    /**
     * The editor activity whose sticker position changes.
     */
    final BPCM_CollageEditorActivity activity;

    IncreaseXClickListener(BPCM_CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.updatePositionSticker("incrX");
    }
}
