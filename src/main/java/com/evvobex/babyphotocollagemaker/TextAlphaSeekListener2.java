/*
 * Applies the seek bar's progress as text alpha to each AutofitTextRel child of txt_sticker_rel
 * whose border is visible. Other children, and texts with hidden borders, keep their alpha.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;
import android.widget.SeekBar;

import com.evvobex.babyphotocollagemaker.texteditor.AutofitTextRel;

class TextAlphaSeekListener2 implements SeekBar.OnSeekBarChangeListener {
    final BPCM_CollageEditorActivity activity;

    TextAlphaSeekListener2(BPCM_CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int count = activity.txt_sticker_rel.getChildCount();
        // fromUser is not checked, so progress set from code is applied too. With no bordered text
        // the loop changes nothing, and the touch start and stop callbacks do nothing.
        for (int i = 0; i < count; i++) {
            View child = activity.txt_sticker_rel.getChildAt(i);
            if (child instanceof AutofitTextRel) {
                AutofitTextRel textView = (AutofitTextRel) child;
                if (textView.getBorderVisibility()) {
                    textView.setTextAlpha(progress);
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
