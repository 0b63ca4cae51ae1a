/*
 * Attaches the callback's GL surface, bitmap and the filter config currently on its fragment's
 * img1 to the callback's image view. It then sizes that view inside its parent FrameLayout with
 * ViewUtils.getResizeDim and scales it up so it covers the frame.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.widget.FrameLayout;

import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

class ApplyGLImageRunnable implements Runnable {
    final GLSurfaceCreatedCallback2 callback;

    ApplyGLImageRunnable(GLSurfaceCreatedCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.img.setImageGLSurfaceView(callback.glView);
        callback.img.setGLBitmap(callback.bitmap);
        callback.img.setFilterConfig(callback.fragment.img1.getmCurConfig());

        FrameLayout fl = ((FrameLayout) callback.img.getParent());
        int wF = fl.getWidth();
        int hF = fl.getHeight();
        int[] dim = ViewUtils.getResizeDim(callback.bitmap.getWidth(), callback.bitmap.getHeight(), wF, hF);
        callback.img.setImageBitmap(callback.bitmap);
        callback.img.getLayoutParams().width = dim[0];
        callback.img.getLayoutParams().height = dim[1];
        // The larger frame-to-size ratio is used so both sides cover the frame; e.g. frame 400x300
        // and dim 400x200 give ratios 1.0 and 1.5, so scale is 1.5.
        float scale = 0;
        if (wF / (float) dim[0] > hF / (float) dim[1]) {
            scale = wF / (float) dim[0];
        } else {
            scale = hF / (float) dim[1];
        }
        callback.img.setScaleX(scale);
        callback.img.setScaleY(scale);

    }
}
