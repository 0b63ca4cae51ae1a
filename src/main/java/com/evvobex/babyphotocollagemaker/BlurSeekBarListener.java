/*
 * Keeps the editor's blurProgress in step with the seek bar on every move, but blurs only when the
 * finger lifts, so the costly blur of the shared static resultBitmap into bg_image runs once per
 * drag.
 */
package com.evvobex.babyphotocollagemaker;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

// Blur SeekBar listener: tracks blur progress and applies blur on touch release
class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final BPCM_CollageEditorActivity activity;

    BlurSeekBarListener(BPCM_CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.blurProgress = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // resultBitmap stays null when InitBackgroundRunnable's tile build failed; then releasing
        // the bar changes nothing.
        if (BPCM_CollageEditorActivity.resultBitmap != null) {
            // Blur gets a mutable copy, so resultBitmap is never passed in and each release blurs
            // from it afresh; the copy is freed afterwards.
            Bitmap mutableBitmap = BPCM_CollageEditorActivity.resultBitmap.copy(BPCM_CollageEditorActivity.resultBitmap.getConfig(), true);
            this.activity.bg_image.setImageBitmap(new ViewUtils().blur(this.activity.getApplicationContext(), mutableBitmap, seekBar.getProgress()));
            if (!mutableBitmap.isRecycled()) {
                mutableBitmap.recycle();
            }
        }
    }
}
