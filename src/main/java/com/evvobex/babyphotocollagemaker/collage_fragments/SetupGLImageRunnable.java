/*
 * Finishes setting up one collage cell on its GL surface: it binds the surface and bitmap, copies
 * the first cell's filter config so the new cell matches the rest, then sizes and scales the image
 * inside its FrameLayout parent.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.widget.FrameLayout;

import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

class SetupGLImageRunnable implements Runnable {

    final SurfaceCreatedCallback2 callback;

    SetupGLImageRunnable(SurfaceCreatedCallback2 callback) {
        this.callback = callback;
    }

    public void run() {
        callback.img.setImageGLSurfaceView(callback.glView);
        callback.img.setGLBitmap(callback.bitmap);
        callback.img.setFilterConfig(callback.fragment.img1.getmCurConfig());
        FrameLayout frameLayout = (FrameLayout) callback.img.getParent();
        int parentWidth = frameLayout.getWidth();
        int parentHeight = frameLayout.getHeight();
        int[] size = ViewUtils.getResizeDim(callback.bitmap.getWidth(), callback.bitmap.getHeight(), parentWidth, parentHeight);
        callback.img.setImageBitmap(callback.bitmap);
        callback.img.getLayoutParams().width = size[0];
        callback.img.getLayoutParams().height = size[1];
        // The larger ratio makes the image cover its frame on both axes: for a 400×300 frame and a
        // size of 400×200, the ratios are 1.0 and 1.5, so a scale of 1.5 gives 600×300.
        float scaleFactor = ((float) parentWidth / size[0]) > ((float) parentHeight / size[1]) ? ((float) parentWidth / size[0]) : ((float) parentHeight / size[1]);
        callback.img.setScaleX(scaleFactor);
        callback.img.setScaleY(scaleFactor);
    }
}
