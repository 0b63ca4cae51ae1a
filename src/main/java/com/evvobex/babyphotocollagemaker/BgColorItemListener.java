/*
 * Applies a palette entry as a plain background color, clearing any image first, and resets the
 * background-selection state kept on the activity.
 */
package com.evvobex.babyphotocollagemaker;

import android.graphics.Color;
import android.view.View;

import com.evvobex.babyphotocollagemaker.adapter.OnItemClickListener;

/**
 * 背景颜色选择
 */
class BgColorItemListener implements OnItemClickListener {
    final BPCM_CollageEditorActivity activity;

    BgColorItemListener(BPCM_CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int colorId) {
        // 设置背景颜色
        activity.bg_image.setImageBitmap(null);
        activity.bg_image.setBackgroundResource(0);
        // colorId indexes the activity's pallete array of color strings. Color.parseColor throws
        // IllegalArgumentException for an entry it cannot parse.
        activity.bg_image.setBackgroundColor(Color.parseColor(activity.pallete[colorId]));
        activity.colNum = colorId;

        if (activity.bg_adapter != null) {
            // The same value 500 is stored in textNum and used as the adapter selection. Tab 0 of
            // ToolTabClickListener later restores this selection from textNum.
            activity.textNum = 500;
            activity.bg_adapter.setSelected(activity.textNum);
        }

        activity.callClear();
        activity.numBGSelection = false;
        activity.numBgBlur = false;
        activity.relativeBlur.setVisibility(View.GONE);
    }
}
