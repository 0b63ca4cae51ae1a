/*
 * Completes setup of the callback's image view. It links the GL surface view and the bitmap, then
 * copies img1's current filter config. It then sizes the view from the bitmap and its FrameLayout
 * parent, and scales it uniformly.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.widget.FrameLayout;

import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

class ImageSetupRunnable3 implements Runnable {
    final SurfaceCreatedCallback6    callback;

    ImageSetupRunnable3(SurfaceCreatedCallback6 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.img.setImageGLSurfaceView(callback.mainImageView);
        callback.img.setGLBitmap(callback.bitmap);
        callback.img.setFilterConfig(callback.fragment.img1.getmCurConfig());
        int parentWidth, parentHeight;
        FrameLayout parent = (FrameLayout) callback.img.getParent();
        parentWidth = parent.getWidth();
        parentHeight = parent.getHeight();
        int[] dims = ViewUtils.getResizeDim(callback.bitmap.getWidth(),
                callback.bitmap.getHeight(), parentWidth, parentHeight);
        callback.img.setImageBitmap(callback.bitmap);
        callback.img.getLayoutParams().width = dims[0];
        callback.img.getLayoutParams().height = dims[1];
        // Scale is the larger of the two parent-to-size ratios. For example, a parent of 1000x800
        // with dims of 1000x600 gives 1.0 and 1.333, so 1.333 is applied to both axes.
        float widthScale = parentWidth / ((float) dims[0]);
        float scale = parentHeight / ((float) dims[1]);
        if (widthScale > scale)
            scale = parentWidth / ((float) dims[0]);
        callback.img.setScaleX(scale);
        callback.img.setScaleY(scale);
    }
}
