/*
 * Closes the effects screen when its view is clicked, without writing any bitmap to
 * BPCM_PhotoEditorActivity.edBitmap.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final BPCM_EffectsActivity activity;

    CloseClickListener(BPCM_EffectsActivity bpcm_EffectsActivity) {
        this.activity = bpcm_EffectsActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
