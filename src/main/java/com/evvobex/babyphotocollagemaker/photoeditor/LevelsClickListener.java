package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class LevelsClickListener implements View.OnClickListener {
    final BPCM_EffectsActivity activity;

    LevelsClickListener(BPCM_EffectsActivity bpcm_EffectsActivity) {
        this.activity = bpcm_EffectsActivity;
    }

    @Override
    public void onClick(View v) {
        // The LEVELS_FILTER_MIN type is passed here, and requestRender() is called after the switch.
        this.activity.switchFilterTo(FilterFactory.createFilterForType(this.activity, FilterType.LEVELS_FILTER_MIN));
        this.activity.image.requestRender();
    }
}
