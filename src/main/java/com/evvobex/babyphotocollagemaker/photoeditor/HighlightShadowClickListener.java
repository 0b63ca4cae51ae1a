package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class HighlightShadowClickListener implements View.OnClickListener {
    final BPCM_EffectsActivity activity;

    HighlightShadowClickListener(BPCM_EffectsActivity bpcm_EffectsActivity) {
        this.activity = bpcm_EffectsActivity;
    }

    @Override
    public void onClick(View v) {
        // Switches to the HIGHLIGHT_SHADOW filter type first, then calls requestRender() on the image.
        this.activity.switchFilterTo(FilterFactory.createFilterForType(this.activity, FilterType.HIGHLIGHT_SHADOW));
        this.activity.image.requestRender();
    }
}
