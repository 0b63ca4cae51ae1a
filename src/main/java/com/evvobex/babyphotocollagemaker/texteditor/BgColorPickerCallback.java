/*
 * Receives the result of the background color dialog opened by BgColorPickerClickListener. It
 * applies the chosen solid color to the activity's background preview, which it reaches through
 * the parent listener's activity field. Cancelling leaves every field unchanged.
 */
package com.evvobex.babyphotocollagemaker.texteditor;

import yuku.ambilwarna.AmbilWarnaDialog;

class BgColorPickerCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final BgColorPickerClickListener parentListener;

    BgColorPickerCallback(BgColorPickerClickListener bgColorPickerClickListener) {
        parentListener = bgColorPickerClickListener;
    }

    public void onCancel(AmbilWarnaDialog dialog) {
        // cancel was selected by the user
    }

    public void onOk(AmbilWarnaDialog dialog, int color) {
        // color is the color selected by the user.
        parentListener.activity.bgDrawable = "0";
        parentListener.activity.bgColor = color;
        parentListener.activity.lay_back_img.setImageBitmap(null);
        parentListener.activity.lay_back_img.setBackgroundColor(parentListener.activity.bgColor);
        parentListener.activity.recyclr_Image.setSelected(500);
        parentListener.activity.recyclr_Color3.setSelected(500);
    }
}
