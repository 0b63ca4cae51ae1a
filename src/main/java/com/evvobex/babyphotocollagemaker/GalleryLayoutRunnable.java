/*
 * Passes the collage container's height to initHeightWidth. Run before the container is laid out,
 * getHeight() would return 0.
 */
package com.evvobex.babyphotocollagemaker;

class GalleryLayoutRunnable implements Runnable {
    final BPCM_ImageGalleryActivity activity;

    GalleryLayoutRunnable(BPCM_ImageGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.initHeightWidth(this.activity.collage_fragment_container.getHeight());
    }
}
