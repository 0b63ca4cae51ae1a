/*
 * On click, applies a shadow with the activity's lastShadowColor, using the seek bar passed in at
 * construction.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;
import android.widget.SeekBar;

class ShadowApplyClickListener implements View.OnClickListener {

    final BPCM_CollageEditorActivity activity;
    final SeekBar seekBar;

    ShadowApplyClickListener(BPCM_CollageEditorActivity activity, SeekBar seekBar) {
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View view) {
        // The color is read on each click, so the latest stored value is used.
        activity.applyClickShadow(activity.lastShadowColor, seekBar);
    }
}
