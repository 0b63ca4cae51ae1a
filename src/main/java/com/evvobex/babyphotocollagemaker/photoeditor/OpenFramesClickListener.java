package com.evvobex.babyphotocollagemaker.photoeditor;

import android.content.Intent;
import android.view.View;

class  OpenFramesClickListener implements View.OnClickListener {
	final BPCM_PhotoEditorActivity activity;

	OpenFramesClickListener(BPCM_PhotoEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Starts BPCM_FramesActivity with no extras and expects no result back.
		Intent intent = new Intent(activity, BPCM_FramesActivity.class);
		activity.startActivity(intent);
	}
}
