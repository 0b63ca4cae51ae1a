/*
 * Forwards each color reported by the color picker widget to the activity's shadow update. The
 * seek bar supplied when the listener was built is passed along with it.
 */
package com.evvobex.babyphotocollagemaker;

import android.widget.SeekBar;

import uz.shift.colorpicker.ColorChangeListener;

class ShadowColorListener implements ColorChangeListener {
    final BPCM_CollageEditorActivity activity;
    final SeekBar seekBar;

    ShadowColorListener(BPCM_CollageEditorActivity activity, SeekBar seekBar) {
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public void onColorChanged(int color) {
        activity.updateShadow(color, seekBar);
    }
}
