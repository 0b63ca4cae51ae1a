/*
 * Finishes BPCM_OverlaysActivity on tap without copying bit into
 * BPCM_PhotoEditorActivity.edBitmap, unlike the save path.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class CloseButtonClickListener implements View.OnClickListener {
    final BPCM_OverlaysActivity activity;

    CloseButtonClickListener(BPCM_OverlaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
