/*
 * Applies a chosen color to the sticker at a fixed child index in txt_sticker_rel and opens the
 * sticker color controls. It chooses the picker layout or the hue layout by the sticker's color
 * type.
 */
package com.evvobex.babyphotocollagemaker;

import android.annotation.SuppressLint;
import android.view.View;

import com.evvobex.babyphotocollagemaker.widget.ColorListener;
import com.evvobex.babyphotocollagemaker.customview.ResizableStickerView;

class StickerColorListener implements ColorListener {

	final BPCM_FreeCollageActivity activity;
	final int visiblePosition;

	StickerColorListener(BPCM_FreeCollageActivity activity, int visiblePosition) {
		this.activity = activity;
		this.visiblePosition = visiblePosition;
	}

	@Override
	@SuppressLint("WrongConstant")
	public void onColor(int color) {

		// Nothing happens when the child at visiblePosition is missing or is not a
		// ResizableStickerView, because getChildAt returns null when out of range and instanceof
		// rejects null.
		if (activity.txt_sticker_rel.getChildAt(visiblePosition) instanceof ResizableStickerView) {

			ResizableStickerView mStk = (ResizableStickerView) (activity.txt_sticker_rel.getChildAt(visiblePosition));
			mStk.setBorderVisibility(true);

			if (((ResizableStickerView) activity.txt_sticker_rel.getChildAt(visiblePosition)).getBorderVisbilty()) {
				((ResizableStickerView) activity.txt_sticker_rel.getChildAt(visiblePosition)).setColor(color);
				try {
					activity.showColor.setVisibility(View.VISIBLE);
					// getColorType is concatenated into a string, so a null type becomes "null"
					// and falls to the hue layout; only "white" shows the picker.
					if ((((ResizableStickerView) activity.txt_sticker_rel.getChildAt(visiblePosition)).getColorType() + "").equals("white")) {

						activity.linearLayoutPicker.setVisibility(View.VISIBLE);
						activity.linearLayoutHue.setVisibility(View.GONE);
					} else {

						activity.linearLayoutPicker.setVisibility(View.GONE);
						activity.linearLayoutHue.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
				}
			}
		}
	}
}
