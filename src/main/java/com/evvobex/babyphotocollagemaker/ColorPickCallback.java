package com.evvobex.babyphotocollagemaker;

import com.evvobex.babyphotocollagemaker.texteditor.AutofitTextRel;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Applies a color chosen in an AmbilWarna dialog to one of three targets, picked by num.
 */
class ColorPickCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {
/**
 * num 0 targets the last edited text, 1 goes through updateColor, and any other value targets the
 * background.
 */
final BPCM_FreeCollageActivity activity; final int num;
ColorPickCallback(BPCM_FreeCollageActivity activity, int num) { this.activity = activity;this.num = num;}
/**
 * Every OK clears numBgBlur. With num 0 and no text being edited, only textColorSet changes. The
 * background branch detaches bg_seekbar's listener so slider moves no longer redraw a tile, and
 * empties the image so the plain color shows. It also sets the background adapter's selection to
 * 500 and calls callClear.
 */
public void onOk(AmbilWarnaDialog dialog, int color) {this.activity.numBgBlur = false;if (this.num == 0) {this.activity.textColorSet = color;AutofitTextRel textRel = this.activity.getLastEditedText();if (textRel != null) {textRel.setTextColor(color);textRel.setBorderVisibility(true);this.activity.recyclr_Color.setSelectedByColor(color);return;}} else if (this.num == 1) {this.activity.updateColor(color);return;} else {this.activity.bgColor = color;this.activity.numBGSelection = false;this.activity.bg_seekbar.setOnSeekBarChangeListener(null);this.activity.bg_image.setImageBitmap(null);this.activity.curColor = color;this.activity.bg_image.setBackgroundColor(color);this.activity.bg_adapter.setSelected(500);this.activity.callClear(); }}
/**
 * Cancelling changes nothing.
 */
public void onCancel(AmbilWarnaDialog dialog) {}}
