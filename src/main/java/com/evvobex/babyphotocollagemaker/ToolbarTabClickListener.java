/*
 * Switches the editor's bottom panels when a footer tab is tapped. It marks the tab, hides the
 * collage, effect, background, picker, hue and sticker panels, then opens the panel for the tapped
 * position, and always ends by calling removeImageViewControll.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;

import com.evvobex.babyphotocollagemaker.adapter.BackgroundImageListener;

class ToolbarTabClickListener implements BackgroundImageListener {

    final BPCM_CollageEditorActivity activity;

    ToolbarTabClickListener(BPCM_CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageClick(int position, int id) {
        // The tab is marked before any panel changes, for every position.
        activity.footer_adapter.setSelected(position);
        activity.collage_res_lay.setVisibility(View.GONE);
        activity.effect_res_lay.setVisibility(View.GONE);
        activity.bg_res_lay.setVisibility(View.GONE);
        activity.linearLayoutPicker.setVisibility(View.GONE);
        activity.linearLayoutHue.setVisibility(View.GONE);
        activity.relativeLayoutSticker.setVisibility(View.GONE);
        // Position 0 shows collages, 1 effects, 2 backgrounds, 3 calls addText and 4 shows
        // stickers.
        if (position != 0) {
            if (position == 1) {
                activity.effect_res_lay.setVisibility(View.VISIBLE);
            } else if (position != 2) {
                if (position == 3) {
                    // Position 3 shows no panel here; it only calls addText.
                    activity.addText();
                } else if (position == 4) {
                    activity.relativeLayoutSticker.setVisibility(View.VISIBLE);
                }
            } else {
                activity.bg_res_lay.setVisibility(View.VISIBLE);
            }
        } else {
            activity.collage_res_lay.setVisibility(View.VISIBLE);
        }
        // This also runs for positions outside 0 to 4, which leave all panels hidden.
        activity.removeImageViewControll();
    }
}
