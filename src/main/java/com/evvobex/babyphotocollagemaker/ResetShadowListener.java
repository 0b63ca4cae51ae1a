/*
 * Clears the background of the bordered text. It sets the seek bar to 0 and the adapter selection
 * to 500. It then sets the background alpha to 0 on each AutofitTextRel in txt_sticker_rel whose
 * border is visible.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;
import android.widget.SeekBar;

import com.evvobex.babyphotocollagemaker.adapter.BackgroundAdapter;
import com.evvobex.babyphotocollagemaker.texteditor.AutofitTextRel;

class ResetShadowListener implements View.OnClickListener {
    final BPCM_FreeCollageActivity activity;
    final BackgroundAdapter adapter;
    final SeekBar seekBar;

    ResetShadowListener(BPCM_FreeCollageActivity activity, SeekBar seekBar, BackgroundAdapter adapter) {
        this.activity = activity;
        this.seekBar = seekBar;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        this.seekBar.setProgress(0);
        this.adapter.setSelected(500);
        int i = 0;
        // The child count is read once, before the loop starts.
        int size = this.activity.txt_sticker_rel.getChildCount();
        while (true) {
            if (i < size) {
                View child = this.activity.txt_sticker_rel.getChildAt(i);
                if ((child instanceof AutofitTextRel) && ((AutofitTextRel) child).getBorderVisibility()) {
                    ((AutofitTextRel) child).setBgAlpha(0);
                    // bgColor becomes -1 only if at least one bordered text widget was found.
                    this.activity.bgColor = -1;
                }
                i = i + 1;
            } else {
                // The loop ends only here, after every child index has been checked.
                return;
            }
        }
    }
}
