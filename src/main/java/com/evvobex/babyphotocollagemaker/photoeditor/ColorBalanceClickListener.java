package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

/**
 * Tapping this applies the COLOR_BALANCE filter type on the effects screen.
 */
class ColorBalanceClickListener implements View.OnClickListener {
    final BPCM_EffectsActivity activity;

    ColorBalanceClickListener(BPCM_EffectsActivity bpcm_EffectsActivity) {
        this.activity = bpcm_EffectsActivity;
    }

    @Override
    public void onClick(View v) {
        // The filter switch must come before requestRender(), which is called on the image afterwards.
        this.activity.switchFilterTo(FilterFactory.createFilterForType(this.activity, FilterType.COLOR_BALANCE));
        this.activity.image.requestRender();
    }
}
