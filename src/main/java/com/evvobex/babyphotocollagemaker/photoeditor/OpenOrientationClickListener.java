/*
 * On click, opens the orientation screen with a plain intent that carries no extras and asks for
 * no result back.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.content.Intent;
import android.view.View;

class  OpenOrientationClickListener implements View.OnClickListener {
	final BPCM_PhotoEditorActivity activity;

	OpenOrientationClickListener(BPCM_PhotoEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, BPCM_OrientationActivity.class);
		activity.startActivity(intent);
	}
}
