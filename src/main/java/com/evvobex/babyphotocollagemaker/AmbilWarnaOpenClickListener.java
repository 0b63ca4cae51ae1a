/*
 * Opens an AmbilWarna color dialog that starts at the activity's current bgColor. When the user
 * confirms, AmbilWarnaResultListener passes the chosen color and this listener's SeekBar to
 * updateBgColor.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;
import android.widget.SeekBar;

import yuku.ambilwarna.AmbilWarnaDialog;

class AmbilWarnaOpenClickListener implements View.OnClickListener {
	final BPCM_FreeCollageActivity activity;
	final SeekBar seekBar;

	AmbilWarnaOpenClickListener(BPCM_FreeCollageActivity activity, SeekBar seekBar) {
		this.activity = activity;
		this.seekBar = seekBar;
	}

	@Override
	public void onClick(View v) {
		AmbilWarnaDialog mAmbilWarnaDialog = new AmbilWarnaDialog(activity, activity.bgColor, new AmbilWarnaResultListener(this));
		mAmbilWarnaDialog.show();
	}
}
