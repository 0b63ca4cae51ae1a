/*
 * On click, opens the overlays screen with a plain intent that carries no extras and asks for no
 * result back.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.content.Intent;
import android.view.View;

class  OpenOverlaysClickListener implements View.OnClickListener {
	final BPCM_PhotoEditorActivity activity;

	OpenOverlaysClickListener(BPCM_PhotoEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, BPCM_OverlaysActivity.class);
		activity.startActivity(intent);
	}
}
