package com.evvobex.babyphotocollagemaker.photoeditor;

import android.content.Intent;
import android.view.View;

class  OpenBorderClickListener implements View.OnClickListener {
	final BPCM_PhotoEditorActivity activity;

	OpenBorderClickListener(BPCM_PhotoEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Starts BPCM_BorderActivity with no extras and expects no result back.
		Intent intent = new Intent(activity, BPCM_BorderActivity.class);
		activity.startActivity(intent);
	}
}
