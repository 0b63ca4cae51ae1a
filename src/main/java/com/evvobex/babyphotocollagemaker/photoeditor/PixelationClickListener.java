/*
 * Builds a PIXELATION filter through FilterFactory on each click and passes it to the activity's
 * switchFilterTo. It then asks the image view to draw again so the new filter shows.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class PixelationClickListener implements View.OnClickListener {
    final BPCM_EffectsActivity activity;

    PixelationClickListener(BPCM_EffectsActivity bpcm_EffectsActivity) {
        this.activity = bpcm_EffectsActivity;
    }

    @Override
    public void onClick(View v) {
        // Applies the PIXELATION filter type, then calls requestRender() on the image.
        this.activity.switchFilterTo(FilterFactory.createFilterForType(this.activity, FilterType.PIXELATION));
        this.activity.image.requestRender();
    }
}
