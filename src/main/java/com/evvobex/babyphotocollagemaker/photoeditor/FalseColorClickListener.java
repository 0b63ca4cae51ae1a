package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class FalseColorClickListener implements View.OnClickListener {
    final BPCM_EffectsActivity activity;

    FalseColorClickListener(BPCM_EffectsActivity bpcm_EffectsActivity) {
        this.activity = bpcm_EffectsActivity;
    }

    @Override
    public void onClick(View v) {
        // Switches to the FALSE_COLOR filter first, and only then calls requestRender() on the image.
        this.activity.switchFilterTo(FilterFactory.createFilterForType(this.activity, FilterType.FALSE_COLOR));
        this.activity.image.requestRender();
    }
}
