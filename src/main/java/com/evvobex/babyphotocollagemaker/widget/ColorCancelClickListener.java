/*
 * Closes the colour picker dialog without passing any colour to its listener.
 */
package com.evvobex.babyphotocollagemaker.widget;

import android.view.View;

class ColorCancelClickListener implements View.OnClickListener {
    final ColorPickerDialog dialog;

    ColorCancelClickListener(ColorPickerDialog colorPickerDialog) {
        this.dialog = colorPickerDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
