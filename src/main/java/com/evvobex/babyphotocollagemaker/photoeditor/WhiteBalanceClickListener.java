/*
 * Builds a WHITE_BALANCE filter through FilterFactory on each click and passes it to the
 * activity's switchFilterTo. It then asks the image view to draw again so the new filter shows.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class WhiteBalanceClickListener implements View.OnClickListener {
    final BPCM_EffectsActivity activity;

    WhiteBalanceClickListener(BPCM_EffectsActivity bpcm_EffectsActivity) {
        this.activity = bpcm_EffectsActivity;
    }

    @Override
    public void onClick(View v) {
        // Switches to WHITE_BALANCE before requestRender() is called, in that order.
        this.activity.switchFilterTo(FilterFactory.createFilterForType(this.activity, FilterType.WHITE_BALANCE));
        this.activity.image.requestRender();
    }
}
