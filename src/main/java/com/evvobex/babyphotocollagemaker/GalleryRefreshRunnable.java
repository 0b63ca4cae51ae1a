package com.evvobex.babyphotocollagemaker;

import com.evvobex.babyphotocollagemaker.imageloader.ActivityHelper;

/**
 * When run, resumes the image loader's requests that are scoped to the gallery activity.
 */
class GalleryRefreshRunnable implements Runnable {
    final BPCM_GalleryActivity activity;

    GalleryRefreshRunnable(BPCM_GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityHelper.fromActivity(this.activity).resumeRequests();
    }
}
