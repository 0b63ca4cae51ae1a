/*
 * Forwards every click to the editor activity's doubleTabPrass method.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;

class DoubleTabClickListener implements View.OnClickListener {

    /**
     * The editor activity whose doubleTabPrass runs on click.
     */
    final BPCM_CollageEditorActivity activity;

    DoubleTabClickListener(BPCM_CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.doubleTabPrass();
    }
}
