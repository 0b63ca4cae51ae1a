/*
 * When run, it gets the ActivityHelper for the fragment's activity and asks it to load images, on
 * whichever thread runs it.
 */
package com.evvobex.babyphotocollagemaker;

import com.evvobex.babyphotocollagemaker.helper.ActivityHelper;

// Runnable that loads images through ActivityHelper
class GalleryLoadRunnable implements Runnable {
    final GalleryFragment fragment;

    GalleryLoadRunnable(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ActivityHelper activityHelper = ActivityHelper.getInstance(this.fragment.getActivity());
        activityHelper.loadImages();
    }
}
