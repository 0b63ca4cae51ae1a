/*
 * Click handler that closes the gallery screen by finishing BPCM_GalleryActivity when the view it
 * is set on is tapped.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;

class GalleryCloseListener implements View.OnClickListener {
    final BPCM_GalleryActivity activity;

    GalleryCloseListener(BPCM_GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
