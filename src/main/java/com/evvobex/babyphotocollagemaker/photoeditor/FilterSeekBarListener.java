/*
 * Feeds the seek bar's progress into the current filter's adjuster and redraws the image on every
 * change, whether or not the user made it.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.widget.SeekBar;

class FilterSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final BPCM_EffectsActivity activity;

    FilterSeekBarListener(BPCM_EffectsActivity bpcm_EffectsActivity) {
        this.activity = bpcm_EffectsActivity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // When mFilterAdjuster is null the progress is dropped, but the redraw below still runs.
        if (this.activity.mFilterAdjuster != null) {
            this.activity.mFilterAdjuster.adjust(progress);
        }
        this.activity.image.requestRender();
    }
}
