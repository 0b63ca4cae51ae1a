/*
 * Applies a bitmap delivered by a widget callback as the background of BPCM_CollageEditorActivity.
 * It clears the earlier image, resource and color first, then resets the adapters' selections to
 * 500 and the blur slider to 1.
 */
package com.evvobex.babyphotocollagemaker;

import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.widget.BitmapResultListener;

class BitmapResultListener2 implements BitmapResultListener {
/**
 * The editor whose background views, adapters and static resultBitmap are replaced.
 */
final BPCM_CollageEditorActivity activity;
BitmapResultListener2(BPCM_CollageEditorActivity activity) { this.activity = activity;}
/**
 * numBGSelection is written false and then true, so it ends true. The bitmap goes into the static
 * resultBitmap before it is shown, which leaves it as the stored background bitmap. textNum and
 * bgNum both end at 500, and the background adapter is only touched when it exists.
 */
public void getBitmapResult(Bitmap bitmap) {this.activity.bg_image.setImageBitmap(null);this.activity.bg_image.setImageResource(0);this.activity.bg_image.setBackgroundColor(0);this.activity.numBGSelection = false;this.activity.numBGSelection = true;this.activity.numBgBlur = true;if (this.activity.bg_adapter != null) {this.activity.textNum = 500;this.activity.bg_adapter.setSelected(this.activity.textNum);}this.activity.relativeBlur.setVisibility(View.VISIBLE);if (this.activity.colorAdapter != null) {this.activity.colorAdapter.setSelected(500);}BPCM_CollageEditorActivity.resultBitmap = null;BPCM_CollageEditorActivity.resultBitmap = bitmap;this.activity.bg_image.setImageBitmap(BPCM_CollageEditorActivity.resultBitmap);this.activity.colNum = 500;this.activity.callClear();this.activity.seekBarBlur.setProgress(1);this.activity.textNum = 500;this.activity.bgNum = 500;}}
