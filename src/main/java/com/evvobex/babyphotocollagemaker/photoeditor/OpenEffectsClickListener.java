/*
 * On click, opens the effects screen with a plain intent that carries no extras and asks for no
 * result back.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.content.Intent;
import android.view.View;

class  OpenEffectsClickListener implements View.OnClickListener {
	final BPCM_PhotoEditorActivity activity;

	OpenEffectsClickListener(BPCM_PhotoEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, BPCM_EffectsActivity.class);
		activity.startActivity(intent);
	}
}
