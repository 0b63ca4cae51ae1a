/*
 * Runs after a cell's GL surface exists: it binds the surface and bitmap to the cell and copies
 * img1's current filter, so a new photo matches the other cells. It then sizes the cell with
 * ViewUtils.getResizeDim and scales it so it covers its parent frame.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.widget.FrameLayout;

import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

class ResizeRunnable implements Runnable {
    final SurfaceCreatedCallback3 callback;

    ResizeRunnable(SurfaceCreatedCallback3 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.img.setImageGLSurfaceView(this.callback.mainImageView);
        this.callback.img.setGLBitmap(this.callback.bitmap);
        this.callback.img.setFilterConfig(this.callback.fragment.img1.getmCurConfig());

        FrameLayout parent = (FrameLayout) this.callback.img.getParent();

        int width = parent.getWidth();
        int height = parent.getHeight();
        int[] resizeDims = ViewUtils.getResizeDim(this.callback.bitmap.getWidth(), this.callback.bitmap.getHeight(), width, height);
        this.callback.img.setImageBitmap(this.callback.bitmap);
        this.callback.img.getLayoutParams().width = resizeDims[0];
        this.callback.img.getLayoutParams().height = resizeDims[1];
        // Both axes take the larger ratio: a 400x300 frame with resized dimensions of 400x200
        // gives ratios 1 and 1.5, so both become 1.5 and the 600x300 image covers the frame.
        float scaleX = ((float) width) / ((float) resizeDims[0]);
        float scaleY = ((float) height) / ((float) resizeDims[1]);
        if (scaleX > scaleY) {
            scaleX = ((float) width) / ((float) resizeDims[0]);
            scaleY = ((float) width) / ((float) resizeDims[0]);
        } else {
            scaleX = ((float) height) / ((float) resizeDims[1]);
            scaleY = ((float) height) / ((float) resizeDims[1]);
        }
        this.callback.img.setScaleX(scaleX);
        this.callback.img.setScaleY(scaleY);
    }
}
