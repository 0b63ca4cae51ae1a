/*
 * Handles taps on the effects list. It applies EffectConfigs.EFFECT_CONFIGS at the tapped position
 * to the current fragment, moves the strength slider to the value the adapter holds for that
 * effect, and shows the slider for every effect except the one at position 0. An interstitial ad
 * is shown on every sixth counted tap if one is loaded.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;

import com.evvobex.babyphotocollagemaker.Utils.EffectConfigs;
import com.evvobex.babyphotocollagemaker.adapter.EffectSelectionListener;

class EffectItemClickListener implements EffectSelectionListener {

    final BPCM_CollageEditorActivity activity;

    EffectItemClickListener(BPCM_CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageClick(int position, int id) {
        // From 0, five taps raise the count to 5 and the sixth tap shows the ad, then resets it.
        if (activity.countEffect == 5) {
            if (activity.fb_full.isAdLoaded()) {
                activity.fb_full.show();
                activity.fb_full.loadAd();
            }
            activity.countEffect = 0;
        } else {
            activity.countEffect++;
        }
        activity.effects_adapter.setSelected(position);
        // The position indexes EFFECT_CONFIGS, so the list and the array must have the same order.
        activity.curFragment.setFilterConfig(EffectConfigs.EFFECT_CONFIGS[position]);
        int selected_position_progress = activity.effects_adapter.getSelected_position_progress(position);
        // The callback is removed before setProgress so the code-driven move does not reach the
        // activity as a user change.
        activity.effect_seekBar.setOnSeekBarChangeListener(null);
        activity.effect_seekBar.setProgress(selected_position_progress);
        if (position != 0) {
            activity.effectRel.setVisibility(View.VISIBLE);
            // The callback is attached again only for positions other than 0.
            activity.effect_seekBar.setOnSeekBarChangeListener(activity);
            return;
        }
        // For position 0 the slider is hidden and has no change listener.
        activity.effectRel.setVisibility(View.GONE);
    }

    @Override
    public void onImageReClick(int position, int id) {

    }
}
