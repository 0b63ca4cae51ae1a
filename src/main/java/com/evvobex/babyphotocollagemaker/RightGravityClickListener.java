/*
 * On click, passes "R" to the editor activity's setGravityText.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;

class RightGravityClickListener implements View.OnClickListener {

    /**
     * The editor activity that receives the gravity code.
     */
    final BPCM_CollageEditorActivity activity;

    RightGravityClickListener(BPCM_CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setGravityText("R");
    }
}
