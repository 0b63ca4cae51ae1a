/*
 * Clears the background of the text being edited. It sets the held seek bar to 0 and the
 * background adapter's selection to 500, then, for each AutofitTextRel child of txt_sticker_rel
 * with a visible border, sets the background alpha to 0 and sets the activity's bgColor to -1.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;
import android.widget.SeekBar;

import com.evvobex.babyphotocollagemaker.adapter.BackgroundAdapter;
import com.evvobex.babyphotocollagemaker.texteditor.AutofitTextRel;

class TextBgClearClickListener implements View.OnClickListener {

    final BPCM_CollageEditorActivity activity;
    final SeekBar seekBar;
    final BackgroundAdapter backgroundAdapter;

    TextBgClearClickListener(BPCM_CollageEditorActivity activity, SeekBar seekBar, BackgroundAdapter backgroundAdapter) {
        this.activity = activity;
        this.seekBar = seekBar;
        this.backgroundAdapter = backgroundAdapter;
    }

    @Override
    public void onClick(View view) {
        // The slider is reset whether or not any text view matches.
        seekBar.setProgress(0);
        backgroundAdapter.setSelected(500);
        int childCount = activity.txt_sticker_rel.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = activity.txt_sticker_rel.getChildAt(i);
            if (childAt instanceof AutofitTextRel) {
                AutofitTextRel autofitTextRel = (AutofitTextRel) childAt;
                // Only children with a visible border change; if none have one, just the slider
                // and adapter change.
                if (autofitTextRel.getBorderVisibility()) {
                    autofitTextRel.setBgAlpha(0);
                    activity.bgColor = -1;
                }
            }
        }
    }
}
