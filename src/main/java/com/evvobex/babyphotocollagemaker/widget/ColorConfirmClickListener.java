/*
 * Confirms the colour picker by passing the last sampled pixel to the dialog's listener, then
 * closing the dialog.
 */
package com.evvobex.babyphotocollagemaker.widget;

import android.view.View;

class ColorConfirmClickListener implements View.OnClickListener {
    final ColorPickerDialog dialog;

    ColorConfirmClickListener(ColorPickerDialog colorPickerDialog) {
        this.dialog = colorPickerDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.listener.onColor(this.dialog.pixel);
        this.dialog.dismiss();
    }
}
