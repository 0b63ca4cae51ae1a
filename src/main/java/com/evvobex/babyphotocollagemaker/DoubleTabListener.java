/*
 * Runs the activity's doubleTabPrass when the view is clicked.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;

class DoubleTabListener implements View.OnClickListener {
    final BPCM_FreeCollageActivity activity;

    DoubleTabListener(BPCM_FreeCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.doubleTabPrass();
    }
}
