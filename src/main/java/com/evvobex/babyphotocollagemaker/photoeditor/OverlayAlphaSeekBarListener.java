/*
 * Re-merges the overlay held in oi with bitmap each time the slider moves, storing progress as the
 * activity's alpha so later overlay taps reuse that opacity.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.widget.SeekBar;

class OverlayAlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final BPCM_OverlaysActivity activity;

    OverlayAlphaSeekBarListener(BPCM_OverlaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.alpha = progress;
        // Starts from bitmap rather than the previous bit, so each slider value is recomputed
        // afresh.
        this.activity.bit = this.activity.merge(this.activity.bitmap, this.activity.oi, this.activity.alpha);
        this.activity.image.setImageBitmap(this.activity.bit);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
