package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class SepiaClickListener implements View.OnClickListener {
    final BPCM_EffectsActivity activity;

    SepiaClickListener(BPCM_EffectsActivity bpcm_EffectsActivity) {
        this.activity = bpcm_EffectsActivity;
    }

    @Override
    public void onClick(View v) {
        // Applies the SEPIA filter type first, then calls requestRender() on the image.
        this.activity.switchFilterTo(FilterFactory.createFilterForType(this.activity, FilterType.SEPIA));
        this.activity.image.requestRender();
    }
}
