/*
 * Sets the seek bar's progress as text alpha on each AutofitTextRel child of txt_sticker_rel whose
 * border is visible. It runs on every progress change, whether made by the user or set in code.
 */
package com.evvobex.babyphotocollagemaker;

import android.widget.SeekBar;

import com.evvobex.babyphotocollagemaker.texteditor.AutofitTextRel;

class TextAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    final BPCM_FreeCollageActivity activity;

    TextAlphaSeekListener(BPCM_FreeCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int mCount = activity.txt_sticker_rel.getChildCount();
        for (int j = 0; j < mCount; j++) {

            if (activity.txt_sticker_rel.getChildAt(j) instanceof AutofitTextRel) {
                AutofitTextRel mTxt = (AutofitTextRel) activity.txt_sticker_rel.getChildAt(j);
                // A visible border decides which text views the change reaches; if none has one,
                // the loop changes nothing.
                if (mTxt.getBorderVisibility()) {
                    mTxt.setTextAlpha(progress);
                }
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
