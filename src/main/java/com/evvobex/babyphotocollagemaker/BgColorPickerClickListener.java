/*
 * Opens the AmbilWarna color picker seeded with the activity's current bgColor. An OK press goes
 * to BgColorPickerOkListener, which applies the color with this listener's seek bar.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;
import android.widget.SeekBar;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * 颜色选择器
 */
class BgColorPickerClickListener implements View.OnClickListener {
    final BPCM_CollageEditorActivity activity;
    final SeekBar seekBar;

    BgColorPickerClickListener(BPCM_CollageEditorActivity activity, SeekBar seekBar) {
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View view) {
        new AmbilWarnaDialog(activity, activity.bgColor, new BgColorPickerOkListener(this)).show();
    }
}
