/*
 * Shows a chosen bitmap in a collage cell: it binds the cell's GLFilterImageView to its GL
 * surface, copies img1's current filter, and scales the view so it covers its FrameLayout.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.widget.FrameLayout;

import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

class ApplyBitmapRunnable implements Runnable {

    final GLSurfaceCreatedCallback callback;

    ApplyBitmapRunnable(GLSurfaceCreatedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.img.setImageGLSurfaceView(callback.mainImageView);
        callback.img.setGLBitmap(callback.bitmap);
        callback.img.setFilterConfig(callback.fragment.img1.getmCurConfig());
        FrameLayout parent = (FrameLayout) callback.img.getParent();
        int width = parent.getWidth();
        int height = parent.getHeight();
        int[] resizeDim = ViewUtils.getResizeDim(callback.bitmap.getWidth(), callback.bitmap.getHeight(), width, height);
        callback.img.setImageBitmap(callback.bitmap);
        callback.img.getLayoutParams().width = resizeDim[0];
        callback.img.getLayoutParams().height = resizeDim[1];
        // Scale up so the image fills its frame
        float scale;
        // The larger of the two ratios makes both sides cover the frame. Example: frame 400x300,
        // fitted size 400x200, ratios 1.0 and 1.5, so the scale is 1.5 and the view covers
        // 600x300.
        if ((float) width / (float) resizeDim[0] > (float) height / (float) resizeDim[1]) {
            scale = (float) width / (float) resizeDim[0];
        } else {
            scale = (float) height / (float) resizeDim[1];
        }
        callback.img.setScaleX(scale);
        callback.img.setScaleY(scale);
    }
}
