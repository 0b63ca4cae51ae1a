/*
 * Sets up a GLSurfaceCreatedCallback5's image view on the UI thread: it binds the GL view and
 * bitmap, copies fragment.img1's filter config, sizes the view from ViewUtils.getResizeDim and
 * scales it to cover its parent FrameLayout.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.widget.FrameLayout;

import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

class ImageSetupRunnable2 implements Runnable {
    final GLSurfaceCreatedCallback5 callback;

    ImageSetupRunnable2(GLSurfaceCreatedCallback5 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.img.setImageGLSurfaceView(callback.glView);
        callback.img.setGLBitmap(callback.bitmap);
        callback.img.setFilterConfig(callback.fragment.img1.getmCurConfig());
        // The parent must be a FrameLayout, or this cast throws ClassCastException.
        FrameLayout fl = (FrameLayout) callback.img.getParent();
        int cW = fl.getWidth();
        int cH = fl.getHeight();
        int[] newDim = ViewUtils.getResizeDim(callback.bitmap.getWidth(), callback.bitmap.getHeight(), cW, cH);
        callback.img.setImageBitmap(callback.bitmap);
        callback.img.getLayoutParams().width = newDim[0];
        callback.img.getLayoutParams().height = newDim[1];
        // scale up so the image fills its cell
        float scale;
        // The larger of the two ratios is chosen so both sides cover the parent; for example, cW
        // 400, cH 300 and newDim 400x200 give ratios 1.0 and 1.5, so scale 1.5 yields 600x300.
        if (1.0f * cW / newDim[0] > 1.0f * cH / newDim[1])
            scale = cW / (1.0f * newDim[0]);
        else
            scale = cH / (1.0f * newDim[1]);
        callback.img.setScaleX(scale);
        callback.img.setScaleY(scale);
    }
}
