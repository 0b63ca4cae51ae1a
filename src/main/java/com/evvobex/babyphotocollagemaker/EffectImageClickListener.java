/*
 * Applies a tapped filter effect to the collage and sets up its strength slider. Every sixth tap
 * can also show a full-screen ad.
 */
package com.evvobex.babyphotocollagemaker;

import android.annotation.SuppressLint;
import android.view.View;

import com.evvobex.babyphotocollagemaker.Utils.EffectConfigs;
import com.evvobex.babyphotocollagemaker.adapter.EffectSelectionListener;

/**
 * Receives effect taps through EffectSelectionListener and updates the BPCM_FreeCollageActivity it
 * holds.
 */
class EffectImageClickListener implements EffectSelectionListener {
final BPCM_FreeCollageActivity activity; EffectImageClickListener(BPCM_FreeCollageActivity activity) { this.activity = activity;}
/**
 * countEffect cycles like the background counter: the tap that finds 5 shows a loaded ad and
 * resets it to 0. The seekbar's listener is removed before setProgress, so restoring the stored
 * per-effect progress does not trigger the activity's change handler. Position 0 hides the slider
 * and keeps the listener off; other positions show it and reattach the activity.
 */
@SuppressLint("WrongConstant")
public void onImageClick(int position, int value) {if (this.activity.countEffect == 5) {if (this.activity.fb_full.isAdLoaded()) {this.activity.fb_full.show();this.activity.fb_full.loadAd();}this.activity.countEffect = 0;} else {this.activity.countEffect = this.activity.countEffect + 1;} this.activity.effects_adapter.setSelected(position);this.activity.changeFilterConfig(EffectConfigs.EFFECT_CONFIGS[position]);int progress = this.activity.effects_adapter.getSelected_position_progress(position);this.activity.effect_seekBar.setOnSeekBarChangeListener(null);this.activity.effect_seekBar.setProgress(progress);if (position != 0) {this.activity.effectRel.setVisibility(View.VISIBLE);this.activity.effect_seekBar.setOnSeekBarChangeListener(this.activity);} else {this.activity.effectRel.setVisibility(View.GONE);}}
/**
 * Re-tapping an effect does nothing.
 */
public void onImageReClick(int position, int value) {}}
