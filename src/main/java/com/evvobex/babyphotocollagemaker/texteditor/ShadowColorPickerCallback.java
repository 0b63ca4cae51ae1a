package com.evvobex.babyphotocollagemaker.texteditor;

import yuku.ambilwarna.AmbilWarnaDialog;

class ShadowColorPickerCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final ShadowColorPickerClickListener parentListener;

    ShadowColorPickerCallback(ShadowColorPickerClickListener shadowColorPickerClickListener) {
        parentListener = shadowColorPickerClickListener;
    }

    /**
     * Cancel keeps the current shadow colour.
     */
    public void onCancel(AmbilWarnaDialog dialog) {
        // cancel was selected by the user
    }

    public void onOk(AmbilWarnaDialog dialog, int color) {
        // color is the color selected by the user.
        parentListener.activity.recyclr_Color2.setSelected(500);
        // Passes 2, the value this shadow picker uses, while the text colour pickers pass 1.
        parentListener.activity.updateColor(color, 2);
    }
}
