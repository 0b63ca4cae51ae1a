package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class LookupAmatorkaClickListener implements View.OnClickListener {
    final BPCM_EffectsActivity activity;

    LookupAmatorkaClickListener(BPCM_EffectsActivity bpcm_EffectsActivity) {
        this.activity = bpcm_EffectsActivity;
    }

    @Override
    public void onClick(View v) {
        // Applies the LOOKUP_AMATORKA filter type, then calls requestRender() once the switch returns.
        this.activity.switchFilterTo(FilterFactory.createFilterForType(this.activity, FilterType.LOOKUP_AMATORKA));
        this.activity.image.requestRender();
    }
}
