/*
 * Receives the color chosen in the background color dialog and applies it as the editor
 * background, then switches the bottom panel to the color container. It reaches the activity and
 * the seek bar through the click listener that opened the dialog.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;

import com.evvobex.babyphotocollagemaker.widget.ColorListener;
import com.evvobex.babyphotocollagemaker.texteditor.AutofitTextRel;

class BgColorDialogCallback implements ColorListener {
    final BgColorDialogClickListener outer;

    BgColorDialogCallback(BgColorDialogClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onColor(int color) {
        // Turns the border back on for the child at the position the activity reports, but only
        // when that child is an AutofitTextRel; other child types are left as they are.
        int visiblePosition = outer.activity.getRemoveBoderPosition();
        if (outer.activity.txt_sticker_rel.getChildAt(visiblePosition) instanceof AutofitTextRel) {
            ((AutofitTextRel) outer.activity.txt_sticker_rel.getChildAt(visiblePosition)).setBorderVisibility(true);
        }

        outer.activity.updateBgColor(color, outer.seekBar);
        try {
            // The color has already been applied before this block, so an exception while swapping
            // panels leaves the new background in place.
            outer.activity.collage_res_lay.setVisibility(View.GONE);
            outer.activity.effect_res_lay.setVisibility(View.GONE);
            outer.activity.bg_res_lay.setVisibility(View.GONE);
            outer.activity.color_container.startAnimation(outer.activity.animSlideUp);
            outer.activity.color_container.setVisibility(View.VISIBLE);
            outer.activity.footer_adapter.setSelected(3);
        } catch (Exception e) {
        }
    }
}
