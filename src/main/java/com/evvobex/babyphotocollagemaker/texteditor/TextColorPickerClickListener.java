/*
 * Opens a color picker seeded with the activity's tColor. TextColorPickerCallback gets the result,
 * resets the selection of recyclr_Color1 and calls updateColor with the color and 1.
 */
package com.evvobex.babyphotocollagemaker.texteditor;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickerClickListener implements View.OnClickListener {
    final BPCM_TextActivity activity;

    TextColorPickerClickListener(BPCM_TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(
                activity, activity.tColor, new TextColorPickerCallback(this));
        colorPicker.show();
    }
}
