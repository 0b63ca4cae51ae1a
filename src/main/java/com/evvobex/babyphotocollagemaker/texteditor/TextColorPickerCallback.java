package com.evvobex.babyphotocollagemaker.texteditor;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickerCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final TextColorPickerClickListener parentListener;

    TextColorPickerCallback(TextColorPickerClickListener textColorPickerClickListener) {
        parentListener = textColorPickerClickListener;
    }

    /**
     * Cancel keeps the current text colour.
     */
    public void onCancel(AmbilWarnaDialog dialog) {
        // cancel was selected by the user
    }

    public void onOk(AmbilWarnaDialog dialog, int color) {
        // color is the color selected by the user.
        parentListener.activity.recyclr_Color1.setSelected(500);
        // Passes 1, the same type TextColorItemClickListener uses, while the shadow picker passes
        // 2.
        parentListener.activity.updateColor(color, 1);
    }
}
