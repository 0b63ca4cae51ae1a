package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class GaussianBlurClickListener implements View.OnClickListener {
    final BPCM_EffectsActivity activity;

    GaussianBlurClickListener(BPCM_EffectsActivity bpcm_EffectsActivity) {
        this.activity = bpcm_EffectsActivity;
    }

    @Override
    public void onClick(View v) {
        // Switches to GAUSSIAN_BLUR, and requestRender() is called only after the filter switch.
        this.activity.switchFilterTo(FilterFactory.createFilterForType(this.activity, FilterType.GAUSSIAN_BLUR));
        this.activity.image.requestRender();
    }
}
