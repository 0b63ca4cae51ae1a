package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class GrayscaleClickListener implements View.OnClickListener {
    final BPCM_EffectsActivity activity;

    GrayscaleClickListener(BPCM_EffectsActivity bpcm_EffectsActivity) {
        this.activity = bpcm_EffectsActivity;
    }

    @Override
    public void onClick(View v) {
        // Switches to GRAYSCALE first, and only then calls requestRender() on the image.
        this.activity.switchFilterTo(FilterFactory.createFilterForType(this.activity, FilterType.GRAYSCALE));
        this.activity.image.requestRender();
    }
}
