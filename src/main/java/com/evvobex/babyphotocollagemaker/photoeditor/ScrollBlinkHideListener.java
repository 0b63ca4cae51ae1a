/*
 * Hides the blinking hint image once the horizontal scroll offset passes the scroll view's maximum
 * scroll amount, clearing its animation first.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * View.OnScrollChangeListener requires API level 23, hence the suppressed lint check.
 */
@SuppressLint("NewApi")
class  ScrollBlinkHideListener implements View.OnScrollChangeListener {
	final BPCM_PhotoEditorActivity activity;

	ScrollBlinkHideListener(BPCM_PhotoEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		// For example, with a maximum of 300, scrollX 301 hides the hint, while 300 or less leaves
		// it visible.
		if (activity.scrollView.getMaxScrollAmount() < scrollX) {
			activity.img_blink.clearAnimation();
			activity.img_blink.setVisibility(View.GONE);
		}
	}
}
