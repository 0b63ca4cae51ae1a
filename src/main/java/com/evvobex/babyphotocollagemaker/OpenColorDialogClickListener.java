/*
 * Opens ColorPickerDialog over a bitmap snapshot of center_rel, with ColorDialogResultListener
 * receiving the pick. The stored SeekBar reaches updateBgColor through that listener's host field.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;
import android.widget.SeekBar;

import com.evvobex.babyphotocollagemaker.widget.ColorPickerDialog;

class OpenColorDialogClickListener implements View.OnClickListener {

	final BPCM_FreeCollageActivity activity;
	final SeekBar seekBar;

	OpenColorDialogClickListener(BPCM_FreeCollageActivity activity, SeekBar seekBar) {
		this.activity = activity;
		this.seekBar = seekBar;
	}

	@Override
	public void onClick(View v) {
		// removeImageViewControll runs before viewToBitmap, so the snapshot is taken after that
		// removal.
		activity.removeImageViewControll();
		final ColorPickerDialog dialog = new ColorPickerDialog(activity.viewToBitmap(activity.center_rel));
		dialog.listener = new ColorDialogResultListener(this);
		dialog.show(activity.getFragmentManager(), "color");
	}
}
