package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

/**
 * Tapping this applies the MONOCHROME filter type.
 */
class MonochromeClickListener implements View.OnClickListener {
    final BPCM_EffectsActivity activity;

    MonochromeClickListener(BPCM_EffectsActivity bpcm_EffectsActivity) {
        this.activity = bpcm_EffectsActivity;
    }

    @Override
    public void onClick(View v) {
        // The filter is switched first, and requestRender() is called after it.
        this.activity.switchFilterTo(FilterFactory.createFilterForType(this.activity, FilterType.MONOCHROME));
        this.activity.image.requestRender();
    }
}
