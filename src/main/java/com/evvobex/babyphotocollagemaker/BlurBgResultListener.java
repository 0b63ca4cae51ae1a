/*
 * Installs a blurred bitmap as the activity's background image, marks blur as the active
 * background mode, and opens the blur controls with the seek bar at 1.
 */
package com.evvobex.babyphotocollagemaker;

import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.widget.BitmapResultListener;

class BlurBgResultListener implements BitmapResultListener {
	final BPCM_FreeCollageActivity activity;

	BlurBgResultListener(BPCM_FreeCollageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getBitmapResult(Bitmap result) {
		activity.bg_image.setImageBitmap(null);
		activity.bg_image.setImageResource(0);
		activity.bg_image.setBackgroundColor(0);
		activity.bg_image.setImageBitmap(result);
		activity.numBGSelection = false;
		activity.numBgBlur = true;
		// resultBitmap is static, so this bitmap is the one other code reads from
		// BPCM_FreeCollageActivity.resultBitmap, such as SaveImageTask when saving.
		BPCM_FreeCollageActivity.resultBitmap = null;
		BPCM_FreeCollageActivity.resultBitmap = result;
		activity.numBgBlur = true;
		activity.relativeBlur.setVisibility(View.VISIBLE);
		activity.seekBarBlur.setProgress(1);
		activity.textNum = 500;
		activity.bgNum = 500;

	}
}
