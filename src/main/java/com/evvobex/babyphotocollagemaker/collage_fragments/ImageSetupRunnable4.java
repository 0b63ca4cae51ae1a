/*
 * Applies the callback's bitmap to its image view, using img1's current filter config. It sizes
 * the view through ViewUtils.getResizeDim against the FrameLayout parent, then scales it uniformly
 * by the larger fit ratio.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.widget.FrameLayout;

import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

class ImageSetupRunnable4 implements Runnable {
    final GlSurfaceCreatedCallback6 callback;

    ImageSetupRunnable4(GlSurfaceCreatedCallback6 glSurfaceCreatedCallback) {
        this.callback = glSurfaceCreatedCallback;
    }

    @Override
    public void run() {

        this.callback.img.setImageGLSurfaceView(this.callback.mainImageView);
        this.callback.img.setGLBitmap(this.callback.bitmap);

        this.callback.img.setFilterConfig(this.callback.fragment.img1.getmCurConfig());

        // The parent must be a FrameLayout, or the cast throws ClassCastException. Its width and
        // height are read at the moment run executes.
        FrameLayout parent = (FrameLayout) this.callback.img.getParent();
        int containerWidth = parent.getWidth();
        int containerHeight = parent.getHeight();
        int[] size = ViewUtils.getResizeDim(this.callback.bitmap.getWidth(), this.callback.bitmap.getHeight(), containerWidth, containerHeight);
        this.callback.img.setImageBitmap(this.callback.bitmap);
        this.callback.img.getLayoutParams().width = size[0];
        this.callback.img.getLayoutParams().height = size[1];
        float scale;
        // For example, a container of 720x1280 with a size of 720x960 gives ratios of 1.0 and
        // 1.333, so the view is scaled by 1.333. When the two ratios are equal, the else branch is
        // taken, with the same result.
        if (((float) containerWidth) / ((float) size[0]) > ((float) containerHeight) / ((float) size[1])) {
            scale = ((float) containerWidth) / ((float) size[0]);
        } else {
            scale = ((float) containerHeight) / ((float) size[1]);
        }
        this.callback.img.setScaleX(scale);
        this.callback.img.setScaleY(scale);
    }
}
