/*
 * Hides the blinking hint image on any scroll in the view tree, with no threshold.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;
import android.view.ViewTreeObserver;

class  ScrollChangedBlinkHideListener implements ViewTreeObserver.OnScrollChangedListener {
	final BPCM_PhotoEditorActivity activity;

	ScrollChangedBlinkHideListener(BPCM_PhotoEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollChanged() {
		// The animation is cleared before the view is set to GONE.
		activity.img_blink.clearAnimation();
		activity.img_blink.setVisibility(View.GONE);
	}
}
