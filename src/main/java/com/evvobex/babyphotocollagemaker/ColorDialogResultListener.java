/*
 * Handles a color chosen in the ColorPickerDialog that OpenColorDialogClickListener opens. It
 * shows the border again on the text view at the activity's remove-border position, applies the
 * color as the background through updateBgColor, then slides the color panel into view.
 */
package com.evvobex.babyphotocollagemaker;

import android.annotation.SuppressLint;
import android.view.View;

import com.evvobex.babyphotocollagemaker.widget.ColorListener;
import com.evvobex.babyphotocollagemaker.texteditor.AutofitTextRel;

class ColorDialogResultListener implements ColorListener {
	final OpenColorDialogClickListener host;

	ColorDialogResultListener(OpenColorDialogClickListener host) {
		this.host = host;
	}

	@SuppressLint("WrongConstant")
	@Override
	public void onColor(int color) {
		// getChildAt returns null for an index out of range, and instanceof is false for null, so
		// in that case no text view is touched and only the color and panel steps run.
		int mPos_removeBoderPosition = host.activity.getRemoveBoderPosition();
		if (host.activity.txt_sticker_rel.getChildAt(mPos_removeBoderPosition) instanceof AutofitTextRel) {
			AutofitTextRel mTxt = (AutofitTextRel) host.activity.txt_sticker_rel.getChildAt(mPos_removeBoderPosition);
			mTxt.setBorderVisibility(true);
		}

		host.activity.updateBgColor(color, host.seekBar);

		try {
            host.activity.effect_res_lay.setVisibility(View.GONE);
            host.activity.bg_res_lay.setVisibility(View.GONE);
            host.activity.color_container.startAnimation(host.activity.animSlideUp);
            host.activity.color_container.setVisibility(View.VISIBLE);
            host.activity.footer_adapter.setSelected(3);
        } catch (Exception e) {
        }
	}
}
