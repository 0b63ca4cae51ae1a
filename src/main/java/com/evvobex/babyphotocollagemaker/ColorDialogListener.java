/*
 * Applies the color picked in an AmbilWarna dialog to the target fixed by num at construction, and
 * cancelling leaves everything unchanged. Every OK first clears numBgBlur, even for num 0 with no
 * text being edited. The background branch also resets the selection state of the background and
 * color lists.
 */
package com.evvobex.babyphotocollagemaker;

import com.evvobex.babyphotocollagemaker.texteditor.AutofitTextRel;

import yuku.ambilwarna.AmbilWarnaDialog;

// Color picker callback: num=0 colors the last edited text, num=1 calls updateColor, any other value sets a solid background color
class ColorDialogListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final BPCM_CollageEditorActivity activity;
    final int num;

    ColorDialogListener(BPCM_CollageEditorActivity activity, int num) {
        this.activity = activity;
        this.num = num;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        this.activity.numBgBlur = false;
        if (this.num == 0) {
            // With no last edited text the color is dropped, and textColorSet and the palette
            // selection keep their old values.
            AutofitTextRel text_editText = this.activity.getLastEditedText();
            if (text_editText != null) {
                text_editText.setTextColor(color);
                text_editText.setBorderVisibility(true);
                this.activity.textColorSet = color;
                this.activity.tempColor = color;
                this.activity.recyclr_Color.setSelectedByColor(color);
                return;
            }
            return;
        }
        if (this.num == 1) {
            this.activity.updateColor(color);
            return;
        }
        // Detaching the seek bar listener stops later drags from drawing a blurred bitmap over the
        // solid color.
        this.activity.bg_seekBar.setOnSeekBarChangeListener(null);
        this.activity.bg_image.setImageBitmap(null);
        // Image and background resource are cleared before the color is set, so only the chosen
        // color stays visible.
        this.activity.bg_image.setBackgroundResource(0);
        this.activity.bgColor = color;
        this.activity.bg_image.setBackgroundColor(color);
        this.activity.bg_adapter.setSelected(500);
        this.activity.numBGSelection = false;
        if (this.activity.bg_adapter != null) {
            this.activity.textNum = 500;
            this.activity.bg_adapter.setSelected(this.activity.textNum);
        }
        if (this.activity.colorAdapter != null) {
            this.activity.colorAdapter.setSelected(500);
        }
        this.activity.colNum = 500;
        this.activity.callClear();
    }
}
