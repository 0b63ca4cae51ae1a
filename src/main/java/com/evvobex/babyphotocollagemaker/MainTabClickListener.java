/*
 * Handles a click on one tab of the free collage screen. Panels relativeLayout to relativeLayout5
 * form a set with exactly one left visible, and relativeLayout6 to relativeLayout10 form the tab
 * row whose backgrounds show the selection.
 */
package com.evvobex.babyphotocollagemaker;

import android.annotation.SuppressLint;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * Shows relativeLayout2 and hides the other panels. relativeLayout7, its tab, gets the highlight
 * color; the other four tabs get 0.
 */
class MainTabClickListener implements View.OnClickListener {
	final BPCM_FreeCollageActivity activity;

	MainTabClickListener(BPCM_FreeCollageActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("WrongConstant")
	@Override
	public void onClick(View view) {
		activity.relativeLayout.setVisibility(View.GONE);
		activity.relativeLayout2.setVisibility(View.VISIBLE);
		activity.relativeLayout3.setVisibility(View.GONE);
		activity.relativeLayout4.setVisibility(View.GONE);
		activity.relativeLayout5.setVisibility(View.GONE);
		// The highlight color is looked up through ContextCompat using the application context.
		// setBackgroundColor(0) makes the other tabs transparent, so only one tab looks selected
		// whatever the state was before.
		activity.relativeLayout7.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.layout_background_color_select));
		activity.relativeLayout6.setBackgroundColor(0);
		activity.relativeLayout8.setBackgroundColor(0);
		activity.relativeLayout9.setBackgroundColor(0);
		activity.relativeLayout10.setBackgroundColor(0);
	}
}
