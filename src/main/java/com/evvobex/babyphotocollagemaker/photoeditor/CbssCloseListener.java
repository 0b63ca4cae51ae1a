/*
 * Closes BPCM_CBSSActivity without writing edBitmap, so the editor keeps showing its previous
 * picture.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class CbssCloseListener implements View.OnClickListener {
    final BPCM_CBSSActivity activity;

    CbssCloseListener(BPCM_CBSSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
