/*
 * Applies the activity's last shadow colour again, using the shadow seek bar passed in, through
 * updateShadow.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;
import android.widget.SeekBar;

class ShadowApplyListener implements View.OnClickListener {
    final BPCM_FreeCollageActivity activity;
    final SeekBar seekBar;

    ShadowApplyListener(BPCM_FreeCollageActivity activity, SeekBar seekBar) {
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View view) {
        this.activity.updateShadow(this.activity.lastShadowColor, this.seekBar);
    }
}
