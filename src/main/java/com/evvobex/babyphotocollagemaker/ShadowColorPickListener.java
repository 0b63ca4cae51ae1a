/*
 * Sends the color chosen in an AmbilWarna dialog, with the seekbar it was opened for, to the
 * activity's updateShadow.
 */
package com.evvobex.babyphotocollagemaker;

import android.widget.SeekBar;

import yuku.ambilwarna.AmbilWarnaDialog;

class ShadowColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
final BPCM_FreeCollageActivity activity; final SeekBar seekBar; ShadowColorPickListener(BPCM_FreeCollageActivity activity, SeekBar seekBar) { this.activity = activity; this.seekBar = seekBar;}
public void onOk(AmbilWarnaDialog dialog, int color) {this.activity.updateShadow(color, this.seekBar);}
/**
 * Cancelling changes nothing.
 */
public void onCancel(AmbilWarnaDialog dialog) {}}
