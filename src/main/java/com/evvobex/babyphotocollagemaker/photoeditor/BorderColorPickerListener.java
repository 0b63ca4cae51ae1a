/*
 * Receives the result of the AmbilWarna color dialog: on OK it stores the chosen color on
 * parent.activity and rebuilds bit by passing that activity's bitmap, size and the new color to
 * addBorder, then shows it.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import yuku.ambilwarna.AmbilWarnaDialog;

class BorderColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final BorderColorPickListener parent;

    BorderColorPickerListener(BorderColorPickListener parent) {
        this.parent = parent;
    }

    /**
     * Cancelling changes nothing, so the previous color and image stay.
     */
    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        this.parent.activity.color = color;
        // The border is built from bitmap, not bit, so whatever bit held before is replaced.
        this.parent.activity.bit = this.parent.activity.addBorder(this.parent.activity.bitmap, this.parent.activity.size, this.parent.activity.color);
        this.parent.activity.image.setImageBitmap(this.parent.activity.bit);
    }
}
