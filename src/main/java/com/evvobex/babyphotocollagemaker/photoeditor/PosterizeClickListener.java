package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class PosterizeClickListener implements View.OnClickListener {
    final BPCM_EffectsActivity activity;

    PosterizeClickListener(BPCM_EffectsActivity bpcm_EffectsActivity) {
        this.activity = bpcm_EffectsActivity;
    }

    @Override
    public void onClick(View v) {
        // Switches to the POSTERIZE filter first, then calls requestRender() on the image.
        this.activity.switchFilterTo(FilterFactory.createFilterForType(this.activity, FilterType.POSTERIZE));
        this.activity.image.requestRender();
    }
}
