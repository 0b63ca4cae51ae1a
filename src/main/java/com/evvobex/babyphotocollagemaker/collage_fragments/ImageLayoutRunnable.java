/*
 * Runs on the UI thread once a cell's GL surface exists. It attaches the GL view and bitmap to the
 * cell, applies img1's current filter so the new cell matches the others, and sizes and scales the
 * image to cover its parent frame.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.widget.FrameLayout;

import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

class ImageLayoutRunnable implements Runnable {
    final SurfaceCreatedCallback callback;

    ImageLayoutRunnable(SurfaceCreatedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.img.setImageGLSurfaceView(callback.glView);
        callback.img.setGLBitmap(callback.bitmap);
        callback.img.setFilterConfig(callback.fragment.img1.getmCurConfig());
        FrameLayout parentL = (FrameLayout) callback.img.getParent();
        int parentWidth = parentL.getWidth();
        int parentHeight = parentL.getHeight();
        int[] resizedDimens = ViewUtils.getResizeDim(callback.bitmap.getWidth(), callback.bitmap.getHeight(), parentWidth, parentHeight);
        callback.img.setImageBitmap(callback.bitmap);
        callback.img.getLayoutParams().width = resizedDimens[0];
        callback.img.getLayoutParams().height = resizedDimens[1];
        float scale;
        // The larger of the two ratios makes the image cover both axes. With a 300x200 parent and
        // a 300x150 size, the ratios are 1.0 and 1.333, so scale is 1.333 and the image covers
        // 400x200.
        if ((float) parentWidth / resizedDimens[0] > (float) parentHeight / resizedDimens[1])
            scale = (float) parentWidth / resizedDimens[0];
        else
            scale = (float) parentHeight / resizedDimens[1];
        callback.img.setScaleX(scale);
        callback.img.setScaleY(scale);
    }
}
