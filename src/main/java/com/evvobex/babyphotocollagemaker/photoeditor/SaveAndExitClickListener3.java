/*
 * Handles the save-and-exit click. If the fb_full interstitial is loaded, it shows the ad, and
 * InterstitialFinishListener completes the save when the ad is dismissed. Otherwise the save
 * completes at once.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.app.Activity;
import android.view.View;

class  SaveAndExitClickListener3 implements View.OnClickListener {
	final BPCM_PhotoEditorActivity activity;

	SaveAndExitClickListener3(BPCM_PhotoEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.fb_full.isAdLoaded()) {
			activity.fb_full.show();
			activity.fb_full.setAdListener(new InterstitialFinishListener(this));
		} else {
			// Same steps as the dismissal callback: set resultBitmap and RESULT_OK only when an
			// edit exists, then finish in either case.
			if (BPCM_PhotoEditorActivity.edBitmap != null) {
				BPCM_PhotoEditorActivity.resultBitmap = BPCM_PhotoEditorActivity.edBitmap.copy(BPCM_PhotoEditorActivity.edBitmap.getConfig(), true);
				activity.setResult(Activity.RESULT_OK);
			}
			activity.finish();
		}
	}
}
