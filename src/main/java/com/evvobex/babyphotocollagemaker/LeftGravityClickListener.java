/*
 * On click, passes "L" to the editor activity's setGravityText.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;

class LeftGravityClickListener implements View.OnClickListener {

    /**
     * The editor activity that receives the gravity code.
     */
    final BPCM_CollageEditorActivity activity;

    LeftGravityClickListener(BPCM_CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setGravityText("L");
    }
}
