/*
 * Closes the dialog and finishes the collage editor. A failure while dismissing is ignored, so
 * finish() still runs.
 */
package com.evvobex.babyphotocollagemaker;

import android.app.Dialog;
import android.view.View;

class DialogExitClickListener implements View.OnClickListener {
	final BPCM_CollageEditorActivity activity;
	final Dialog dialog;

	DialogExitClickListener(BPCM_CollageEditorActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		try {
			dialog.dismiss();
		} catch (Exception e) { }

		activity.finish();
	}
}
