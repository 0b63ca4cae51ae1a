/*
 * Applies the color accepted in the AmbilWarna dialog as the editor background, using the seek bar
 * held by the opening click listener. Cancelling the dialog changes nothing.
 */
package com.evvobex.babyphotocollagemaker;

import yuku.ambilwarna.AmbilWarnaDialog;

class BgColorPickerOkListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final BgColorPickerClickListener outer;

    BgColorPickerOkListener(BgColorPickerClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        outer.activity.updateBgColor(color, outer.seekBar);
    }
}
