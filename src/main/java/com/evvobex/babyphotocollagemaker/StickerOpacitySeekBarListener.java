/*
 * Applies a slider's value as the opacity of each sticker on the collage that currently shows its
 * border.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;
import android.widget.SeekBar;

import com.evvobex.babyphotocollagemaker.customview.ResizableStickerView;

class StickerOpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
final BPCM_FreeCollageActivity activity; StickerOpacitySeekBarListener(BPCM_FreeCollageActivity activity) { this.activity = activity;}
public void onStartTrackingTouch(SeekBar seekBar) {}
public void onStopTrackingTouch(SeekBar seekBar) {}
/**
 * Walks every child of txt_sticker_rel and calls setAlphaProg only on ResizableStickerView
 * children whose border is visible. Text views and unselected stickers keep their opacity.
 */
public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {for (int index = 0; index < this.activity.txt_sticker_rel.getChildCount(); index++) {View childAt = this.activity.txt_sticker_rel.getChildAt(index);if (childAt instanceof ResizableStickerView) {ResizableStickerView resizableStickerView = (ResizableStickerView) childAt;if (resizableStickerView.getBorderVisbilty()) {resizableStickerView.setAlphaProg(progress);}}}}}
