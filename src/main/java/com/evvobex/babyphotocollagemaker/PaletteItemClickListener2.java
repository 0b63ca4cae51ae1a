/*
 * Sets the background to the palette entry at the clicked position, parsed with Color.parseColor.
 * It clears the image and resource first, records the position in colNum, and switches blur off.
 */
package com.evvobex.babyphotocollagemaker;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import com.evvobex.babyphotocollagemaker.adapter.OnItemClickListener;

class PaletteItemClickListener2 implements OnItemClickListener {
	final BPCM_FreeCollageActivity activity;

	PaletteItemClickListener2(BPCM_FreeCollageActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("WrongConstant")
	@Override
	public void onItemClick(View v, int position) {
		activity.bg_image.setImageBitmap(null);
		activity.bg_image.setBackgroundResource(0);
		activity.bg_image.setBackgroundColor(Color.parseColor(activity.pallete[position]));
		activity.colNum = position;
		// bg_adapter may be null. textNum is set to 500 and passed to setSelected only when the
		// adapter exists.
		if (activity.bg_adapter != null) {
			activity.textNum = 500;
			activity.bg_adapter.setSelected(activity.textNum);
		}
		activity.callClear();
		activity.numBgBlur = false;
		activity.relativeBlur.setVisibility(View.GONE);
	}
}
