/*
 * Forwards each color reported by the color picker widget to the editor activity's background
 * update. The seek bar given at construction is passed along with it.
 */
package com.evvobex.babyphotocollagemaker;

import android.widget.SeekBar;

import uz.shift.colorpicker.ColorChangeListener;

class BgColorChangeListener implements ColorChangeListener {
    final BPCM_CollageEditorActivity activity;
    final SeekBar seekBar;

    BgColorChangeListener(BPCM_CollageEditorActivity activity, SeekBar seekBar) {
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public void onColorChanged(int color) {
        activity.updateBgColor(color, seekBar);
    }
}
