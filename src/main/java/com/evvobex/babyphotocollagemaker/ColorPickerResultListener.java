/*
 * Handles a colour picked in ColorPickerDialog. It shows the border again on the text child at the
 * activity's remove-border position. It then passes the colour and the shared seek bar to
 * updateShadow, and switches the panels so the colour container slides up with footer item 3
 * selected.
 */
package com.evvobex.babyphotocollagemaker;

import android.annotation.SuppressLint;
import android.view.View;

import com.evvobex.babyphotocollagemaker.widget.ColorListener;
import com.evvobex.babyphotocollagemaker.texteditor.AutofitTextRel;

class ColorPickerResultListener implements ColorListener {
    final ColorPickerOpenListener outer;

    ColorPickerResultListener(ColorPickerOpenListener outer) {
        this.outer = outer;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onColor(int color) {
        int pos = outer.activity.getRemoveBoderPosition();
        // The child at that position may not be a text widget; in that case no border is changed.
        if (outer.activity.txt_sticker_rel.getChildAt(pos) instanceof AutofitTextRel) {
            ((AutofitTextRel) outer.activity.txt_sticker_rel.getChildAt(pos)).setBorderVisibility(true);
        }
        outer.activity.updateShadow(color, outer.seekBar);
        // Any exception from the panel changes is swallowed, and the shadow colour set by
        // updateShadow just above stays applied.
        try {
            outer.activity.effect_res_lay.setVisibility(View.GONE);
            outer.activity.bg_res_lay.setVisibility(View.GONE);
            outer.activity.color_container.startAnimation(outer.activity.animSlideUp);
            outer.activity.color_container.setVisibility(View.VISIBLE);
            outer.activity.footer_adapter.setSelected(3);
        } catch (Exception ignored) {
        }
    }
}
