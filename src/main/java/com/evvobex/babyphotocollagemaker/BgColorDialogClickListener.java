/*
 * Opens the custom color picker dialog over a bitmap snapshot of the center collage view. The
 * picked color is routed to a BgColorDialogCallback.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;
import android.widget.SeekBar;

import com.evvobex.babyphotocollagemaker.widget.ColorPickerDialog;

/**
 * 颜色选择对话框
 */
class BgColorDialogClickListener implements View.OnClickListener {
    final BPCM_CollageEditorActivity activity;
    final SeekBar seekBar;

    BgColorDialogClickListener(BPCM_CollageEditorActivity activity, SeekBar seekBar) {
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View view) {
        // Runs before viewToBitmap, so the snapshot shows the center view as it is after this
        // call.
        activity.removeImageViewControll();

        // Display color picker dialog
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(activity.viewToBitmap(activity.center_rel));
        colorPickerDialog.listener = new BgColorDialogCallback(this);
        colorPickerDialog.show(activity.getFragmentManager(), "color");
    }
}
