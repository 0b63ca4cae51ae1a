/*
 * Behaves the same as StickerAlphaSeekBarListener: each progress step scans txt_sticker_rel and
 * sets that progress as alpha on each ResizableStickerView showing its border.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;
import android.widget.SeekBar;

import com.evvobex.babyphotocollagemaker.customview.ResizableStickerView;

// Opacity SeekBar listener for the selected stickers (alt variant)
class StickerAlphaSeekBarListenerAlt implements SeekBar.OnSeekBarChangeListener {
    final BPCM_CollageEditorActivity activity;

    StickerAlphaSeekBarListenerAlt(BPCM_CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int count = this.activity.txt_sticker_rel.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = this.activity.txt_sticker_rel.getChildAt(i);
            // Children of other types fail the instanceof check and are skipped.
            if (v instanceof ResizableStickerView) {
                ResizableStickerView txtStickEdit = (ResizableStickerView) v;
                // Only stickers with a visible border change. The value is passed through
                // unscaled, so its range is set by the seek bar's max.
                if (txtStickEdit.getBorderVisbilty()) {
                    txtStickEdit.setAlphaProg(progress);
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
