package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class VignetteClickListener implements View.OnClickListener {
    final BPCM_EffectsActivity activity;

    VignetteClickListener(BPCM_EffectsActivity bpcm_EffectsActivity) {
        this.activity = bpcm_EffectsActivity;
    }

    @Override
    public void onClick(View v) {
        // Applies the VIGNETTE filter type, then calls requestRender() on the image.
        this.activity.switchFilterTo(FilterFactory.createFilterForType(this.activity, FilterType.VIGNETTE));
        this.activity.image.requestRender();
    }
}
