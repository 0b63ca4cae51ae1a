/*
 * Touch listener that consumes every touch event by returning true, so the view's own touch
 * handling, including clicks, never runs.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.MotionEvent;
import android.view.View;

class GalleryTouchBlocker implements View.OnTouchListener {
    final BPCM_ImageGalleryActivity activity;

    GalleryTouchBlocker(BPCM_ImageGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
