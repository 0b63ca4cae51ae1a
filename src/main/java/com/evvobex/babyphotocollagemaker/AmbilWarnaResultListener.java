/*
 * Receives the result of the AmbilWarna dialog for the click listener that opened it. OK sends the
 * color to updateBgColor with that listener's SeekBar; cancel changes nothing.
 */
package com.evvobex.babyphotocollagemaker;

import yuku.ambilwarna.AmbilWarnaDialog;

class AmbilWarnaResultListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final AmbilWarnaOpenClickListener host;

	AmbilWarnaResultListener(AmbilWarnaOpenClickListener host) {
		this.host = host;
	}

	@Override
	public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
	}

	@Override
	public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
		host.activity.updateBgColor(color, host.seekBar);
	}
}
