/*
 * Resumes Glide image requests for the gallery activity so that any paused thumbnail loads
 * continue.
 */
package com.evvobex.babyphotocollagemaker;

import com.bumptech.glide.Glide;

class GalleryRefreshRunnable implements Runnable {
    final BPCM_GalleryActivity activity;

    GalleryRefreshRunnable(BPCM_GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Glide.with(this.activity).resumeRequests();
    }
}
