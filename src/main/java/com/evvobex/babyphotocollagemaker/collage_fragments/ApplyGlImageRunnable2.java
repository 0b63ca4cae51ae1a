/*
 * Puts a loaded photo into a collage cell: binds the cell to its GL view and bitmap, gives it the
 * filter config kept by img1, then sizes it to fit its frame and scales it up to cover the frame.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.widget.FrameLayout;

import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

class ApplyGlImageRunnable2 implements Runnable {
    final GlSurfaceCreatedCallback3 callback;

    ApplyGlImageRunnable2(GlSurfaceCreatedCallback3 cb) {
        callback = cb;
    }

    @Override
    public void run() {
        // The GL view and bitmap go in before the config, because setFilterConfig only keeps a
        // config and renders nothing while either is missing.
        callback.img.setImageGLSurfaceView(callback.mainImageView);
        callback.img.setGLBitmap(callback.bitmap);
        callback.img.setFilterConfig(callback.fragment.img1.getmCurConfig());
        FrameLayout frameLayout = (FrameLayout) callback.img.getParent();
        int parentWidth = frameLayout.getWidth();
        int parentHeight = frameLayout.getHeight();
        int[] newDim = ViewUtils.getResizeDim(callback.bitmap.getWidth(), callback.bitmap.getHeight(), parentWidth, parentHeight);
        callback.img.setImageBitmap(callback.bitmap);
        callback.img.getLayoutParams().width = newDim[0];
        callback.img.getLayoutParams().height = newDim[1];
        // The larger ratio makes the fitted image cover the whole frame: a 2:1 bitmap in a 400x300
        // frame fits as 400x200, the ratios are 1 and 1.5, so the scale is 1.5.
        float scale = (parentWidth / (float) newDim[0]) > (parentHeight / (float) newDim[1]) ? (parentWidth / (float) newDim[0]) : (parentHeight / (float) newDim[1]);
        callback.img.setScaleX(scale);
        callback.img.setScaleY(scale);
    }
}
