/*
 * Passes each color from the uz.shift color picker to the activity's updateShadow, together with
 * the SeekBar supplied at construction.
 */
package com.evvobex.babyphotocollagemaker;

import android.widget.SeekBar;


class ShadowColorChangeListener implements uz.shift.colorpicker.ColorChangeListener {
	final BPCM_FreeCollageActivity activity;
	final SeekBar seekBar;

	ShadowColorChangeListener(BPCM_FreeCollageActivity activity, SeekBar seekBar) {
		this.activity = activity;
		this.seekBar = seekBar;
	}

	@Override
	public void onColorChanged(int color) {

		activity.updateShadow(color, seekBar);
	}
}
