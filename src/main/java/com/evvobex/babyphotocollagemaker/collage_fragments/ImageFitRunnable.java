/*
 * Binds a newly created GL surface to its collage image once the surface exists, then sizes and
 * scales the image to fill its frame. It reads the image, surface, bitmap and fragment held by
 * SurfaceCreatedCallback5, and it applies img1's current filter so new photos match the others.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.widget.FrameLayout;

import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

class ImageFitRunnable implements Runnable {

    final SurfaceCreatedCallback5 callback;

    ImageFitRunnable(SurfaceCreatedCallback5 callback) {
        this.callback = callback;
    }

    public void run() {
        callback.img.setImageGLSurfaceView(callback.mainImageView);

        callback.img.setGLBitmap(callback.bitmap);
        // img1 serves as the reference for the filter currently in use.
        callback.img.setFilterConfig(callback.fragment.img1.getmCurConfig());
        FrameLayout parent = (FrameLayout) callback.img.getParent();
        int parentWidth = parent.getWidth();
        int parentHeight = parent.getHeight();

        // The resized dimensions come back as width at index 0 and height at index 1.
        int[] scaleDimension = ViewUtils.getResizeDim(callback.bitmap.getWidth(), callback.bitmap.getHeight(), parentWidth, parentHeight);
        callback.img.setImageBitmap(callback.bitmap);
        callback.img.getLayoutParams().width = scaleDimension[0];
        callback.img.getLayoutParams().height = scaleDimension[1];
        float scaleX, scaleY, scaleFactor;
        scaleX = (float) parentWidth / (float) scaleDimension[0];
        scaleY = (float) parentHeight / (float) scaleDimension[1];

        // Scale up so the image covers the whole parent
        if (scaleX > scaleY) {
            scaleFactor = (float) parentWidth / (float) scaleDimension[0];
        } else {
            scaleFactor = (float) parentHeight / (float) scaleDimension[1];
        }
        callback.img.setScaleX(scaleFactor);
        callback.img.setScaleY(scaleFactor);
    }

}
