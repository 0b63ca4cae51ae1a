/*
 * Applies a tiled drawable background when an item in the background list is picked.
 */
package com.evvobex.babyphotocollagemaker.texteditor;

import android.view.View;

import com.evvobex.babyphotocollagemaker.adapter.OnItemClickListener;

class BgDrawableItemClickListener implements OnItemClickListener {
    final BPCM_TextActivity activity;

    BgDrawableItemClickListener(BPCM_TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The drawable is looked up by name, so position 3 gives "btxt3"; getIdentifier returns 0
        // if no drawable has that name.
        String bg = "btxt" + String.valueOf(position);
        int img = activity.getResources().getIdentifier(bg, "drawable", activity.getPackageName());
        activity.bgDrawable = bg;
        // bgColor is reset to 0 so the drawable, not a leftover solid color, is the recorded
        // background. The tile is sized to the editor's current width and height.
        activity.bgColor = 0;
        activity.lay_back_img.setImageBitmap(activity.getTiledBitmap(activity, img,
                activity.autoFitEditText.getWidth(), activity.autoFitEditText.getHeight()));
        activity.recyclr_Color3.setSelected(500);
    }
}
