/*
 * On click, opens the crop screen and passes the current height of forcalrel to it.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.content.Intent;
import android.view.View;

class  OpenCropClickListener implements View.OnClickListener {
	final BPCM_PhotoEditorActivity activity;

	OpenCropClickListener(BPCM_PhotoEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, BPCM_CropActivity.class);
		// getHeight() returns 0 until forcalrel has been laid out.
		intent.putExtra("forcal", activity.forcalrel.getHeight());
		activity.startActivity(intent);
	}
}
