/*
 * Sets the picked color on the text the activity last edited, shows its border and marks the color
 * in recyclr_Color. It then opens the color panel with the slide-up animation and footer item 3
 * selected.
 */
package com.evvobex.babyphotocollagemaker;

import android.annotation.SuppressLint;
import android.view.View;

import com.evvobex.babyphotocollagemaker.widget.ColorListener;
import com.evvobex.babyphotocollagemaker.texteditor.AutofitTextRel;

class TextColorListener implements ColorListener {
	final BPCM_FreeCollageActivity activity;

	TextColorListener(BPCM_FreeCollageActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressLint("WrongConstant")
	public void onColor(int color) {
		AutofitTextRel mTxt = activity.getLastEditedText();
		// When there is no last edited text, only the panel switch runs.
		if (mTxt != null) {
            mTxt.setTextColor(color);
            mTxt.setBorderVisibility(true);
            activity.recyclr_Color.setSelectedByColor(color);
        }

		// Any exception while switching panels is swallowed, so a color already applied stays.
		try {
            activity.effect_res_lay.setVisibility(View.GONE);
            activity.bg_res_lay.setVisibility(View.GONE);
            activity.color_container.startAnimation(activity.animSlideUp);
            activity.color_container.setVisibility(View.VISIBLE);
            activity.footer_adapter.setSelected(3);
        } catch (Exception e) {
        }

	}
}
