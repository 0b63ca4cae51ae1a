/*
 * Click handler for the border screen that opens an AmbilWarna colour picker dialog, starting from
 * the activity's current color value.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class BorderColorPickListener implements View.OnClickListener {

    final BPCM_BorderActivity activity;

    BorderColorPickListener(BPCM_BorderActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        // The dialog's result goes to a BorderColorPickerListener, which receives this listener as
        // its argument.
        new yuku.ambilwarna.AmbilWarnaDialog(this.activity, this.activity.color, new BorderColorPickerListener(this)).show();
    }

}
