/*
 * Opens a color picker dialog seeded with the activity's current bgColor. The result goes to a new
 * BgColorPickerCallback, which reaches the activity back through this listener.
 */
package com.evvobex.babyphotocollagemaker.texteditor;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class BgColorPickerClickListener implements View.OnClickListener {
    final BPCM_TextActivity activity;

    BgColorPickerClickListener(BPCM_TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(
                activity, activity.bgColor, new BgColorPickerCallback(this));
        colorPicker.show();
    }
}
