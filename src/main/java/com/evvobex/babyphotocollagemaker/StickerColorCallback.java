/*
 * Applies a picked color to the sticker at a fixed child position in txt_sticker_rel and shows the
 * color controls that suit that sticker. The position is captured when the callback is built. If
 * children are added or removed before the color arrives, a different view, or none, may be found
 * there.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;

import com.evvobex.babyphotocollagemaker.widget.ColorListener;
import com.evvobex.babyphotocollagemaker.customview.ResizableStickerView;

class StickerColorCallback implements ColorListener {
    final BPCM_CollageEditorActivity activity;
    final int visiblePosition;

    StickerColorCallback(BPCM_CollageEditorActivity activity, int visiblePosition) {
        this.activity = activity;
        this.visiblePosition = visiblePosition;
    }

    @Override
    public void onColor(int color) {
        if (activity.txt_sticker_rel.getChildAt(visiblePosition) instanceof ResizableStickerView) {
            ((ResizableStickerView) activity.txt_sticker_rel.getChildAt(visiblePosition)).setBorderVisibility(true);
            // The color is set only when the sticker reports its border as visible after the call
            // just above.
            if (((ResizableStickerView) activity.txt_sticker_rel.getChildAt(visiblePosition)).getBorderVisbilty()) {
                ((ResizableStickerView) activity.txt_sticker_rel.getChildAt(visiblePosition)).setColor(color);
                try {
                    String stickerColor = "" + ((ResizableStickerView) activity.txt_sticker_rel.getChildAt(visiblePosition)).getColorType();
                    activity.showColor.setVisibility(View.VISIBLE);
                    // getColorType() is turned into a string, so null becomes "null". Only "white"
                    // shows the picker layout; any other value shows the hue layout.
                    if (stickerColor.equals("white")) {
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
