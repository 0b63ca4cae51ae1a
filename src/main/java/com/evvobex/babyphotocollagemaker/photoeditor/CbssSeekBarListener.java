/*
 * Forwards every progress change of a CBSS bar, whether from the user or from code, to
 * activity.adjust along with the bar itself, so one listener can serve several bars; drag start
 * and drag stop are ignored.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.widget.SeekBar;

/**
 * Passes a CBSS bar's progress to its filter.
 */
class CbssSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final BPCM_CBSSActivity activity;

    CbssSeekBarListener(BPCM_CBSSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.adjust(seekBar, progress);
    }
}
