package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class DilationClickListener implements View.OnClickListener {
    final BPCM_EffectsActivity activity;

    DilationClickListener(BPCM_EffectsActivity bpcm_EffectsActivity) {
        this.activity = bpcm_EffectsActivity;
    }

    @Override
    public void onClick(View v) {
        // Applies the DILATION filter type first, then calls requestRender() on the image.
        this.activity.switchFilterTo(FilterFactory.createFilterForType(this.activity, FilterType.DILATION));
        this.activity.image.requestRender();
    }
}
