package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class ToneCurveClickListener implements View.OnClickListener {
    final BPCM_EffectsActivity activity;

    ToneCurveClickListener(BPCM_EffectsActivity bpcm_EffectsActivity) {
        this.activity = bpcm_EffectsActivity;
    }

    @Override
    public void onClick(View v) {
        // Switches to the TONE_CURVE filter first, then calls requestRender() on the image.
        this.activity.switchFilterTo(FilterFactory.createFilterForType(this.activity, FilterType.TONE_CURVE));
        this.activity.image.requestRender();
    }
}
