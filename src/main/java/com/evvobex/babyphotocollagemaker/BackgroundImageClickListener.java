/*
 * Turns a tap in the background list into the collage background, using the activity's fields as
 * shared state. When checkTextOrBack is set, the tapped drawable is decoded whole. Otherwise it is
 * drawn as a repeated tile sized by bg_seekbar. Either way, a counter on the activity may first
 * show a full-screen ad, the blur panel is reset, and the color adapter's selection is changed.
 */
package com.evvobex.babyphotocollagemaker;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.view.View;

import com.evvobex.babyphotocollagemaker.Utils.LayoutConstants;
import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;
import com.evvobex.babyphotocollagemaker.adapter.ImageSelectionListener;

/**
 * Receives taps from the background adapter through ImageSelectionListener and changes the
 * BPCM_FreeCollageActivity it holds.
 */
class BackgroundImageClickListener implements ImageSelectionListener {
/**
 * Only the activity reference is kept, so every selection index and bitmap lives on the activity.
 */
final BPCM_FreeCollageActivity activity; BackgroundImageClickListener(BPCM_FreeCollageActivity activity) { this.activity = activity;}
/**
 * countBgCount counts taps. The tap that finds it at 7 shows the ad if loaded, requests the next
 * one and resets it to 0. For example, from 0, taps one to seven raise it to 7 and the eighth
 * shows the ad. Whole-image mode decodes with inScaled false to keep the drawable's pixel size,
 * and on an Exception or OutOfMemoryError retries with inSampleSize 2, which halves width and
 * height. That retry sits outside the try, so a second failure propagates. Tile mode uses
 * bg_seekbar's progress, or 10 when it is 0. It leaves the image empty if tiling throws, then
 * registers the activity as bg_seekbar's listener.
 */
@SuppressLint("WrongConstant")
public void onImageClick(int position, int resId) {int max = 0;if (this.activity.countBgCount == 7) {if (this.activity.fb_full.isAdLoaded()) {this.activity.fb_full.show();this.activity.fb_full.loadAd();}this.activity.countBgCount = 0;} else {this.activity.countBgCount = this.activity.countBgCount + 1;} this.activity.seekBarBlur.setProgress(1);this.activity.relativeBlur.setVisibility(View.VISIBLE);this.activity.numBgBlur = true;if (this.activity.checkTextOrBack) {this.activity.bg_image.setBackgroundColor(0);this.activity.imageColRel.setVisibility(View.GONE);this.activity.bgNum = position;this.activity.textNum = 500;this.activity.bg_adapter.setSelected(position);this.activity.bg_image.setImageBitmap(null);this.activity.bg_image.setBackgroundResource(0);this.activity.numBGSelection = false;BPCM_FreeCollageActivity.resultBitmap = null;BitmapFactory.Options options = new BitmapFactory.Options();options.inScaled = false;try {BPCM_FreeCollageActivity.resultBitmap = BitmapFactory.decodeResource(this.activity.getResources(), resId, options);} catch (Exception e) {options.inSampleSize = 2;BPCM_FreeCollageActivity.resultBitmap = BitmapFactory.decodeResource(this.activity.getResources(), resId, options);this.activity.bg_image.setImageBitmap(BPCM_FreeCollageActivity.resultBitmap);this.activity.colNum = 500;if (this.activity.colorAdapter != null) {this.activity.colorAdapter.setSelected(500);}} catch (OutOfMemoryError error) {options.inSampleSize = 2;BPCM_FreeCollageActivity.resultBitmap= BitmapFactory.decodeResource(this.activity.getResources(), resId, options);this.activity.bg_image.setImageBitmap(BPCM_FreeCollageActivity.resultBitmap);this.activity.colNum = 500;if (this.activity.colorAdapter != null) {this.activity.colorAdapter.setSelected(500);}} this.activity.bg_image.setImageBitmap(BPCM_FreeCollageActivity.resultBitmap);} else {this.activity.numBGSelection = true;this.activity.imageColRel.setVisibility(View.VISIBLE);this.activity.bg_image.setBackgroundColor(0);this.activity.textNum = position;this.activity.bgNum = 500;this.activity.bg_adapter.setSelected(position);this.activity.curTileId = resId;this.activity.bg_image.setImageBitmap(null);this.activity.bg_image.setBackgroundResource(0);try {BPCM_FreeCollageActivity.resultBitmap = null;int progress = this.activity.bg_seekbar.getProgress();if (progress != 0) {max = progress;} else {max = 10;}BPCM_FreeCollageActivity.resultBitmap = ViewUtils.getTiledBitmap(this.activity, this.activity.curTileId, LayoutConstants.S_1P, LayoutConstants.S_1P, max);this.activity.bg_image.setImageBitmap(BPCM_FreeCollageActivity.resultBitmap);}catch (Exception e){}this.activity.bg_seekbar.setOnSeekBarChangeListener(this.activity);}this.activity.colNum = 500;if (this.activity.colorAdapter != null) {this.activity.colorAdapter.setSelected(500);}}
/**
 * Re-tapping an item does nothing.
 */
public void onImageReClick(int position, int resId) {}}
