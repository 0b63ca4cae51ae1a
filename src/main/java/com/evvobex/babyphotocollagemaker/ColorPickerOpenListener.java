/*
 * Opens a colour picker dialog over a bitmap of the collage area center_rel. The chosen colour
 * goes to a ColorPickerResultListener, which uses this listener's activity and seek bar.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;
import android.widget.SeekBar;

import com.evvobex.babyphotocollagemaker.widget.ColorPickerDialog;

class ColorPickerOpenListener implements View.OnClickListener {
    final BPCM_FreeCollageActivity activity;
    final SeekBar seekBar;

    ColorPickerOpenListener(BPCM_FreeCollageActivity activity, SeekBar seekBar) {
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View view) {
        activity.removeImageViewControll();
        // The picker works from a bitmap made of center_rel at the moment of the click.
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(activity.viewToBitmap(activity.center_rel));
        // The result listener keeps this object so it can reach both the activity and the seek bar
        // later.
        colorPickerDialog.listener = new ColorPickerResultListener(this);
        colorPickerDialog.show(activity.getFragmentManager(), "color");
    }
}
