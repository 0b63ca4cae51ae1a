/*
 * Blurs the stored background bitmap when the user lets go of the blur slider, and records the
 * slider value while it moves.
 */
package com.evvobex.babyphotocollagemaker;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

class BlurSeekBarListener2 implements SeekBar.OnSeekBarChangeListener {
final BPCM_FreeCollageActivity activity;
BlurSeekBarListener2(BPCM_FreeCollageActivity activity) { this.activity = activity;}
public void onStartTrackingTouch(SeekBar seekBar) {}
/**
 * Blurs a mutable copy of the static resultBitmap, so the stored bitmap stays unblurred and each
 * new level starts from the sharp image. The copy is recycled afterwards. A null bitmap does
 * nothing, and an Exception or OutOfMemoryError leaves the shown image as it was.
 */
public void onStopTrackingTouch(SeekBar seekBar) {try {if (BPCM_FreeCollageActivity.resultBitmap != null) {Bitmap copy = BPCM_FreeCollageActivity.resultBitmap.copy(BPCM_FreeCollageActivity.resultBitmap.getConfig(), true);this.activity.bg_image.setImageBitmap(new ViewUtils().blur(this.activity.getApplicationContext(), copy, seekBar.getProgress()));if (!copy.isRecycled()) {copy.recycle();}}}catch (OutOfMemoryError e){}catch (Exception e) {}}
/**
 * Only stores the value; blurring waits for the touch to end.
 */
public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {this.activity.seekBarProgress = progress;}}
