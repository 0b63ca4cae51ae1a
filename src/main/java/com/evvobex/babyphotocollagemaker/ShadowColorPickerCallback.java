/*
 * Receives the result of an AmbilWarna color dialog and passes the chosen color and the held seek
 * bar to the activity's updateShadow.
 */
package com.evvobex.babyphotocollagemaker;

import android.widget.SeekBar;

import yuku.ambilwarna.AmbilWarnaDialog;

class ShadowColorPickerCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final BPCM_CollageEditorActivity activity;
    final SeekBar seekBar;

    ShadowColorPickerCallback(BPCM_CollageEditorActivity activity, SeekBar seekBar) {
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        activity.updateShadow(color, seekBar);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
