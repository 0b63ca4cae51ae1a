/*
 * Closes the photo editor activity when the view this listener is attached to is clicked.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class  BackClickListener implements View.OnClickListener {
	final BPCM_PhotoEditorActivity activity;

	BackClickListener(BPCM_PhotoEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
