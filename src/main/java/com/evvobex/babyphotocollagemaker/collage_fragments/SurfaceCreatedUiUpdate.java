/*
 * Runs once a cell's GL surface is ready. It binds the surface and bitmap to the cell, copies
 * img1's filter, then sizes the cell and scales it up so it covers its parent frame.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.widget.FrameLayout;

import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

class SurfaceCreatedUiUpdate implements Runnable {
    final SurfaceCreatedCallback8 callback;

    SurfaceCreatedUiUpdate(SurfaceCreatedCallback8 surfaceCreatedCallback) {
        this.callback = surfaceCreatedCallback;
    }

    @Override
    public void run() {
        this.callback.img.setImageGLSurfaceView(this.callback.mainImageView);
        this.callback.img.setGLBitmap(this.callback.bitmap);
        this.callback.img.setFilterConfig(this.callback.fragment.img1.getmCurConfig());
        FrameLayout frameLayout = (FrameLayout) this.callback.img.getParent();
        int width = frameLayout.getWidth();
        int height = frameLayout.getHeight();
        // The parent must already be laid out, because its current width and height are used as
        // the target size.
        int[] resizeDim = ViewUtils.getResizeDim(this.callback.bitmap.getWidth(), this.callback.bitmap.getHeight(), width, height);
        this.callback.img.setImageBitmap(this.callback.bitmap);
        this.callback.img.getLayoutParams().width = resizeDim[0];
        this.callback.img.getLayoutParams().height = resizeDim[1];
        float f = ((float) width) / ((float) resizeDim[0]);
        float f2 = ((float) height) / ((float) resizeDim[1]);
        // Uses the larger of the two ratios so that both sides cover the frame. For example, a
        // 300x200 frame with a 300x150 size gives ratios 1.0 and 1.33, so the view is scaled by
        // 1.33 to 400x200.
        if (f > f2) {
            this.callback.img.setScaleX(((float) width) / ((float) resizeDim[0]));
            this.callback.img.setScaleY(((float) width) / ((float) resizeDim[0]));
        } else {
            this.callback.img.setScaleX(((float) height) / ((float) resizeDim[1]));
            this.callback.img.setScaleY(((float) height) / ((float) resizeDim[1]));
        }
    }
}
