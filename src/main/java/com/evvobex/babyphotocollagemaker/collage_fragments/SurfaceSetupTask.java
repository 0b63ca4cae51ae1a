/*
 * Finishes setting up a cell once its GL surface exists. It links the surface to the image view
 * and loads the bitmap. It takes img1's current filter so the new cell matches the others, then
 * sizes and scales the view to cover its parent frame.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.widget.FrameLayout;

import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

class SurfaceSetupTask implements Runnable {
    final SurfaceCreatedCallback7 owner;

    SurfaceSetupTask(SurfaceCreatedCallback7 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.img.setImageGLSurfaceView(this.owner.glView);
        this.owner.img.setGLBitmap(this.owner.bitmap);
        this.owner.img.setFilterConfig(this.owner.fragment.img1.getmCurConfig());
        FrameLayout parent = (FrameLayout) this.owner.img.getParent();
        int parentWidth = parent.getWidth();
        int parentHeight = parent.getHeight();
        int[] sizes = ViewUtils.getResizeDim(this.owner.bitmap.getWidth(), this.owner.bitmap.getHeight(), parentWidth, parentHeight);
        this.owner.img.setImageBitmap(this.owner.bitmap);
        this.owner.img.getLayoutParams().width = sizes[0];
        this.owner.img.getLayoutParams().height = sizes[1];
        // Scale up so the image fills the parent frame
        float ratio;
        // The larger of the two ratios is used so both sides reach the frame; e.g. parent 300x200
        // and sizes 300x150 give 1.0 and 1.333, so the scale is 1.333, making 400x200.
        if ((float) parentWidth / ((float) sizes[0]) > (float) parentHeight / ((float) sizes[1])) {
            ratio = (float) parentWidth / ((float) sizes[0]);
        } else {
            ratio = (float) parentHeight / ((float) sizes[1]);
        }
        this.owner.img.setScaleX(ratio);
        this.owner.img.setScaleY(ratio);
    }
}
