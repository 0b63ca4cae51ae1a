/*
 * Performs the same background update as BlurBgResultListener. The blurred result replaces the
 * image, color and resource of the background view and becomes the static resultBitmap, and the
 * blur panel opens with its seek bar at 1.
 */
package com.evvobex.babyphotocollagemaker;

import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.widget.BitmapResultListener;

class BlurBgResultWithTextListener implements BitmapResultListener {

	final BPCM_FreeCollageActivity activity;

	BlurBgResultWithTextListener(BPCM_FreeCollageActivity activity) {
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
		BPCM_FreeCollageActivity.resultBitmap = null;
		BPCM_FreeCollageActivity.resultBitmap = result;
		activity.numBgBlur = true;
		BPCM_FreeCollageActivity.resultBitmap = result;
		activity.relativeBlur.setVisibility(View.VISIBLE);
		activity.seekBarBlur.setProgress(1);
		// textNum and bgNum both become 500, the same value PaletteItemClickListener2 passes to
		// bg_adapter.setSelected.
		activity.textNum = 500;
		activity.bgNum = 500;
	}
}
