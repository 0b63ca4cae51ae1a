package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class KuwaharaClickListener implements View.OnClickListener {
    final BPCM_EffectsActivity activity;

    KuwaharaClickListener(BPCM_EffectsActivity bpcm_EffectsActivity) {
        this.activity = bpcm_EffectsActivity;
    }

    @Override
    public void onClick(View v) {
        // Switches to the KUWAHARA filter, then calls requestRender() on the image.
        this.activity.switchFilterTo(FilterFactory.createFilterForType(this.activity, FilterType.KUWAHARA));
        this.activity.image.requestRender();
    }
}
