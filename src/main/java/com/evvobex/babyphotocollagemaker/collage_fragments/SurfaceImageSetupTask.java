/*
 * Runs once a GL surface is ready: it binds the surface and bitmap to the cell, copies img1's
 * current filter so the new cell matches the others, then sizes the image to the result of
 * ViewUtils.getResizeDim for its parent frame and scales it up by whichever of the width and
 * height ratios is larger, so the image covers its frame. Example: a 500x400 frame with dims
 * 500x300 gives ratios 1.0 and 1.33, so both scales become 1.33.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.widget.FrameLayout;

import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

class SurfaceImageSetupTask implements Runnable {
    final GLSurfaceReadyCallback2 outer;

    SurfaceImageSetupTask(GLSurfaceReadyCallback2 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.img.setImageGLSurfaceView(this.outer.mainImageView);
        this.outer.img.setGLBitmap(this.outer.bitmap);
        this.outer.img.setFilterConfig(outer.fragment.img1.getmCurConfig());
        FrameLayout imageParent = (FrameLayout) this.outer.img.getParent();
        int containerWidth = imageParent.getWidth();
        int containerHeight = imageParent.getHeight();
        int[] dims = ViewUtils.getResizeDim(this.outer.bitmap.getWidth(), this.outer.bitmap.getHeight(), containerWidth, containerHeight);
        this.outer.img.setImageBitmap(this.outer.bitmap);
        this.outer.img.getLayoutParams().width = dims[0];
        this.outer.img.getLayoutParams().height = dims[1];
        float xRatio = (float) containerWidth / (float) dims[0];
        float yRatio = (float) containerHeight / (float) dims[1];
        if (xRatio > yRatio) {
            xRatio = (float) containerWidth / (float) dims[0];
            this.outer.img.setScaleX(xRatio);
            this.outer.img.setScaleY(xRatio);
            return;
        }
        xRatio = (float) containerHeight / (float) dims[1];
        this.outer.img.setScaleX(xRatio);
        this.outer.img.setScaleY(xRatio);
    }
}
