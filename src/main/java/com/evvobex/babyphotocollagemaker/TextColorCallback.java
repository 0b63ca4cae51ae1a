/*
 * Takes a color from the text color dialog, stores it in tempColor and applies it to the most
 * recently edited text, if there is one. It then opens the color container panel in place of the
 * other resource panels.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;

import com.evvobex.babyphotocollagemaker.widget.ColorListener;
import com.evvobex.babyphotocollagemaker.texteditor.AutofitTextRel;

class TextColorCallback implements ColorListener {
    final BPCM_CollageEditorActivity activity;

    TextColorCallback(BPCM_CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColor(int color) {
        // tempColor is stored before the null check, so it is kept even when getLastEditedText
        // returns null.
        activity.tempColor = color;
        AutofitTextRel getEditText = activity.getLastEditedText();
        if (getEditText != null) {
            getEditText.setTextColor(color);
            getEditText.setBorderVisibility(true);
            // Moves the color list's highlight to the entry matching the text's new color.
            activity.recyclr_Color.setSelectedByColor(color);
        }
        try {
            activity.collage_res_lay.setVisibility(View.GONE);
            activity.effect_res_lay.setVisibility(View.GONE);
            activity.bg_res_lay.setVisibility(View.GONE);
            // Any exception while swapping panels is ignored; the color has already been applied
            // above.
            activity.color_container.startAnimation(activity.animSlideUp);
            activity.color_container.setVisibility(View.VISIBLE);
            activity.footer_adapter.setSelected(3);
        } catch (Exception e) {
        }
    }
}
