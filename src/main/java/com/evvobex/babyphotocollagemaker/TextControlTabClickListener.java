/*
 * Click handler for the text tool tabs that gets its five panels and five tab views through the
 * constructor; the activity is used only as the context for the highlight color. Each click shows
 * the control panel, hides the font, color, shadow and background panels, and highlights only the
 * control tab.
 */
package com.evvobex.babyphotocollagemaker;

import android.annotation.SuppressLint;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;

class TextControlTabClickListener implements View.OnClickListener {
	final BPCM_FreeCollageActivity activity;
	/**
	 * The relative-prefixed fields are the views whose visibility changes; the text-prefixed
	 * fields only have their background colors set.
	 */
	final RelativeLayout relativeTextControl;
	final RelativeLayout relativeTextFont;
	final RelativeLayout relativeTextColor;
	final RelativeLayout relativeTextShadow;
	final RelativeLayout relativeTextBg;
	final RelativeLayout textControl;
	final RelativeLayout textFont;
	final RelativeLayout textColor;
	final RelativeLayout textShadow;
	final RelativeLayout textBg;

	TextControlTabClickListener(BPCM_FreeCollageActivity activity, RelativeLayout relativeTextControl, RelativeLayout relativeTextFont, RelativeLayout relativeTextColor, RelativeLayout relativeTextShadow, RelativeLayout relativeTextBg, RelativeLayout textControl, RelativeLayout textFont, RelativeLayout textColor, RelativeLayout textShadow, RelativeLayout textBg) {
		this.activity = activity;
		this.relativeTextControl = relativeTextControl;
		this.relativeTextFont = relativeTextFont;
		this.relativeTextColor = relativeTextColor;
		this.relativeTextShadow = relativeTextShadow;
		this.relativeTextBg = relativeTextBg;
		this.textControl = textControl;
		this.textFont = textFont;
		this.textColor = textColor;
		this.textShadow = textShadow;
		this.textBg = textBg;
	}

	@SuppressLint("WrongConstant")
	@Override
	public void onClick(View view) {

		relativeTextControl.setVisibility(View.VISIBLE);
		relativeTextFont.setVisibility(View.GONE);
		relativeTextColor.setVisibility(View.GONE);
		relativeTextShadow.setVisibility(View.GONE);
		relativeTextBg.setVisibility(View.GONE);
		// Only textControl gets the select color; the other four are set to 0, which is
		// transparent, so exactly one tab looks highlighted whatever the previous state.
		textControl.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.layout_background_color_select));
		textFont.setBackgroundColor(0);
		textColor.setBackgroundColor(0);
		textShadow.setBackgroundColor(0);
		textBg.setBackgroundColor(0);
	}
}
