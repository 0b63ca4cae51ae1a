/*
 * Applies a picked color as a plain background. The image and background resource are cleared
 * first so the color shows, then both background flags are reset and callClear runs.
 */
package com.evvobex.babyphotocollagemaker;

import com.evvobex.babyphotocollagemaker.widget.ColorListener;

class BgColorListener implements ColorListener {
	final BPCM_FreeCollageActivity activity;

	BgColorListener(BPCM_FreeCollageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onColor(int color) {
		activity.bg_image.setImageBitmap(null);
		activity.bg_image.setBackgroundResource(0);
		activity.bg_image.setBackgroundColor(color);
		activity.numBGSelection = false;
		activity.numBgBlur = false;
		activity.callClear();
	}
}
