/*
 * Opens a color picker for the editor. The current center area is snapshotted as a bitmap, and a
 * ShadowColorSelectHandler is attached as the listener. The handler gets this object, so it can
 * reach both the activity and the seek bar.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;
import android.widget.SeekBar;

import com.evvobex.babyphotocollagemaker.widget.ColorPickerDialog;

class ColorPickerClickListener implements View.OnClickListener {

    final BPCM_CollageEditorActivity activity;
    final SeekBar seekBar;

    ColorPickerClickListener(BPCM_CollageEditorActivity editorActivity, SeekBar seekbar) {
        this.activity = editorActivity;
        this.seekBar = seekbar;
    }

    @Override
    public void onClick(View v) {
        // Editing controls are removed first, presumably so the snapshot shows only the content.
        activity.removeImageViewControll();
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(
                activity.viewToBitmap(activity.center_rel));
        colorPickerDialog.listener = new ShadowColorSelectHandler(this);
        colorPickerDialog.show(activity.getFragmentManager(), "color");
    }
}
