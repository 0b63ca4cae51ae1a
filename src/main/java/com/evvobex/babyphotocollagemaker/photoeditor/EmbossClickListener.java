/*
 * Builds an EMBOSS filter through FilterFactory on each click and passes it to the activity's
 * switchFilterTo. It then asks the image view to draw again so the new filter shows.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class EmbossClickListener implements View.OnClickListener {
    final BPCM_EffectsActivity activity;

    EmbossClickListener(BPCM_EffectsActivity bpcm_EffectsActivity) {
        this.activity = bpcm_EffectsActivity;
    }

    @Override
    public void onClick(View v) {
        // Applies the EMBOSS filter type, and requestRender() follows the switch.
        this.activity.switchFilterTo(FilterFactory.createFilterForType(this.activity, FilterType.EMBOSS));
        this.activity.image.requestRender();
    }
}
