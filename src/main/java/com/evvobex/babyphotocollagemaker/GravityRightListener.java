/*
 * Sets the text gravity to "R" through the activity when clicked.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;

class GravityRightListener implements View.OnClickListener {
    final BPCM_FreeCollageActivity activity;

    GravityRightListener(BPCM_FreeCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.setGravityText("R");
    }
}
