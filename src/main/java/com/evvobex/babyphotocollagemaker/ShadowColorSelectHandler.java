/*
 * Applies a color picked from the shadow palette. It turns the border back on for the text view at
 * the activity's getRemoveBoderPosition index, updates the shadow with the color and the picker's
 * seek bar, then hides the collage, effect and background panels and slides up the color panel.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;

import com.evvobex.babyphotocollagemaker.widget.ColorListener;
import com.evvobex.babyphotocollagemaker.texteditor.AutofitTextRel;

class ShadowColorSelectHandler implements ColorListener {

    final ColorPickerClickListener colorPickerListener;

    ShadowColorSelectHandler(ColorPickerClickListener listener) {
        this.colorPickerListener = listener;
    }

    @Override
    public void onColor(int color) {
        // The index is read once and used for both the type check and the cast.
        int getRemoveBoderPosition = colorPickerListener.activity.getRemoveBoderPosition();
        // The border is set only when that child is an AutofitTextRel; other views are skipped.
        if (colorPickerListener.activity.txt_sticker_rel.getChildAt(getRemoveBoderPosition) instanceof AutofitTextRel) {
            ((AutofitTextRel) colorPickerListener.activity.txt_sticker_rel.getChildAt(getRemoveBoderPosition)).setBorderVisibility(true);
        }
        colorPickerListener.activity.updateShadow(color, colorPickerListener.seekBar);
        try {
            // Any exception while switching panels is ignored, and the shadow stays applied.
            colorPickerListener.activity.collage_res_lay.setVisibility(View.GONE);
            colorPickerListener.activity.effect_res_lay.setVisibility(View.GONE);
            colorPickerListener.activity.bg_res_lay.setVisibility(View.GONE);
            colorPickerListener.activity.color_container.startAnimation(colorPickerListener.activity.animSlideUp);
            colorPickerListener.activity.color_container.setVisibility(View.VISIBLE);
            // Footer position 3 is the tab ToolbarTabClickListener maps to addText.
            colorPickerListener.activity.footer_adapter.setSelected(3);
        } catch (Exception unused) {
        }
    }
}
