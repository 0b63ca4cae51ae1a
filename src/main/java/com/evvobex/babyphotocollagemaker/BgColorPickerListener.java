/*
 * Sends each color from the uz.shift color picker straight to the activity's updateBgColor, along
 * with the SeekBar given at construction.
 */
package com.evvobex.babyphotocollagemaker;

import android.widget.SeekBar;


class BgColorPickerListener implements uz.shift.colorpicker.ColorChangeListener {
	final BPCM_FreeCollageActivity activity;
	final SeekBar seekBar;

	BgColorPickerListener(BPCM_FreeCollageActivity activity, SeekBar seekBar) {
		this.activity = activity;
		this.seekBar = seekBar;
	}

	@Override
	public void onColorChanged(int color) {
		activity.updateBgColor(color, seekBar);
	}
}
