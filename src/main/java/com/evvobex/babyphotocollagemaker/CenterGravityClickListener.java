/*
 * On click, passes "C" to the editor activity's setGravityText.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;

class CenterGravityClickListener implements View.OnClickListener {

    /**
     * The editor activity that receives the gravity code.
     */
    final BPCM_CollageEditorActivity activity;

    CenterGravityClickListener(BPCM_CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setGravityText("C");
    }
}
