/*
 * Opens a color picker seeded with the activity's shadowColor. ShadowColorPickerCallback gets the
 * result and passes the chosen color to updateColor, with 2 as the second argument.
 */
package com.evvobex.babyphotocollagemaker.texteditor;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class ShadowColorPickerClickListener implements View.OnClickListener {
    final BPCM_TextActivity activity;

    ShadowColorPickerClickListener(BPCM_TextActivity bpcmTextActivity) {
        activity = bpcmTextActivity;
    }

    @Override
    public void onClick(View v) {
        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(
                activity, activity.shadowColor, new ShadowColorPickerCallback(this));
        colorPicker.show();
    }
}
