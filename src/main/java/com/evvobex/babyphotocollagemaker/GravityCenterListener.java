/*
 * Sets the text gravity to "C" through the activity when clicked.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;

class GravityCenterListener implements View.OnClickListener {
    final BPCM_FreeCollageActivity activity;

    GravityCenterListener(BPCM_FreeCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.setGravityText("C");
    }
}
