/*
 * Sets a solid background color from the palette entry at the clicked position, parsed by
 * Color.parseColor. It clears any drawable image and marks bgDrawable as "0". Unlike the color
 * dialog path, it resets the selection of recyclr_Image only.
 */
package com.evvobex.babyphotocollagemaker.texteditor;

import android.graphics.Color;
import android.view.View;

import com.evvobex.babyphotocollagemaker.adapter.OnItemClickListener;

class PalettePickListener implements OnItemClickListener {
    final BPCM_TextActivity activity;

    PalettePickListener(BPCM_TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.bgDrawable = "0";
        activity.bgColor = Color.parseColor(activity.pallete[position]);
        activity.lay_back_img.setImageBitmap(null);
        activity.lay_back_img.setBackgroundColor(activity.bgColor);
        activity.recyclr_Image.setSelected(500);

    }
}
