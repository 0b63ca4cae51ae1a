package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class GammaClickListener implements View.OnClickListener {
    final BPCM_EffectsActivity activity;

    GammaClickListener(BPCM_EffectsActivity bpcm_EffectsActivity) {
        this.activity = bpcm_EffectsActivity;
    }

    @Override
    public void onClick(View v) {
        // Applies the GAMMA filter type, then calls requestRender() on the image afterwards.
        this.activity.switchFilterTo(FilterFactory.createFilterForType(this.activity, FilterType.GAMMA));
        this.activity.image.requestRender();
    }
}
