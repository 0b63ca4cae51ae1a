/*
 * Runs on the UI thread once a cell's GL surface exists. It binds the surface and bitmap to the
 * cell and copies img1's current filter, so a new or replaced image matches the rest. It then
 * sizes the image to its frame.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.widget.FrameLayout;

import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

class GlRenderRunnable implements Runnable {

    final GlSurfaceReadyListener owner;

    GlRenderRunnable(GlSurfaceReadyListener _objectRef) {
        this.owner = _objectRef;
    }

    @Override
    public void run() {
        owner.img.setImageGLSurfaceView(owner.glView);
        owner.img.setGLBitmap(owner.bitmap);
        owner.img.setFilterConfig(owner.fragment.img1.getmCurConfig());
        FrameLayout flParent = (FrameLayout) owner.img.getParent();
        float vWidth = flParent.getWidth();
        float vHeight = flParent.getHeight();
        int[] wh = ViewUtils.getResizeDim(owner.bitmap.getWidth(), owner.bitmap.getHeight(), (int) vWidth, (int) vHeight);
        owner.img.setImageBitmap(owner.bitmap);
        owner.img.getLayoutParams().width = wh[0];
        owner.img.getLayoutParams().height = wh[1];
        // Takes the larger of the two frame-to-size ratios, so the image covers the frame on both
        // axes. For example, a 400×200 frame with wh 400×100 gives ratios 1 and 2, so the scale is
        // 2.
        float scaleFactor = (vWidth / wh[0]) > (vHeight / wh[1]) ? vWidth / wh[0] : vHeight / wh[1];
        owner.img.setScaleX(scaleFactor);
        owner.img.setScaleY(scaleFactor);
    }
}
