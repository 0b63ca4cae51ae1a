package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class HueClickListener implements View.OnClickListener {
    final BPCM_EffectsActivity activity;

    HueClickListener(BPCM_EffectsActivity bpcm_EffectsActivity) {
        this.activity = bpcm_EffectsActivity;
    }

    @Override
    public void onClick(View v) {
        // Switches to the HUE filter, and requestRender() is called after the switch.
        this.activity.switchFilterTo(FilterFactory.createFilterForType(this.activity, FilterType.HUE));
        this.activity.image.requestRender();
    }
}
