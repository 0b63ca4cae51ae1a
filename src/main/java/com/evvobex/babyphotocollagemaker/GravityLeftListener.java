/*
 * Sets the text gravity to "L" through the activity when clicked.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;

class GravityLeftListener implements View.OnClickListener {
    final BPCM_FreeCollageActivity activity;

    GravityLeftListener(BPCM_FreeCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.setGravityText("L");
    }
}
