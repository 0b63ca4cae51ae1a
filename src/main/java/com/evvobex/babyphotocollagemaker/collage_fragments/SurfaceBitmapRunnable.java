/*
 * Binds a newly created GL surface to its collage cell and gives the cell its bitmap and the
 * current filter config. It then sizes and scales the cell so that it covers its parent frame.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.widget.FrameLayout;

import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

class SurfaceBitmapRunnable implements Runnable {
    final SurfaceCreatedCallback4 surfaceCreatedCallback;

    SurfaceBitmapRunnable(SurfaceCreatedCallback4 surfaceCreatedCallback) {
        this.surfaceCreatedCallback = surfaceCreatedCallback;
    }

    @Override
    public void run() {
        this.surfaceCreatedCallback.img.setImageGLSurfaceView(this.surfaceCreatedCallback.mainImageView);
        this.surfaceCreatedCallback.img.setGLBitmap(this.surfaceCreatedCallback.bitmap);
        // The filter config is copied from img1, which carries the filter last applied to all six
        // cells, so the new surface matches the others.
        this.surfaceCreatedCallback.img.setFilterConfig(this.surfaceCreatedCallback.fragmentCollageThirtyEight.img1.getmCurConfig());

        FrameLayout frameLayout = (FrameLayout) this.surfaceCreatedCallback.img.getParent();
        int maxWidth = frameLayout.getWidth();
        int maxHeight = frameLayout.getHeight();

        // The parent must be a FrameLayout that has already been laid out, because its width and
        // height bound the size that ViewUtils.getResizeDim returns.
        int dim[] = ViewUtils.getResizeDim(
                this.surfaceCreatedCallback.bitmap.getWidth(), this.surfaceCreatedCallback.bitmap.getHeight(),
                maxWidth, maxHeight);

        this.surfaceCreatedCallback.img.setImageBitmap(this.surfaceCreatedCallback.bitmap);
        this.surfaceCreatedCallback.img.getLayoutParams().width = dim[0];
        this.surfaceCreatedCallback.img.getLayoutParams().height = dim[1];

        float xFact = ((float) maxWidth) / ((float) dim[0]);
        float yFact = ((float) maxHeight) / ((float) dim[1]);
        // Both axes are scaled by the larger ratio so that the cell covers the frame in both
        // directions. Example: a frame of 400x300 and dim of 400x200 give factors 1 and 1.5, so
        // the cell is scaled by 1.5 to 600x300.
        float fact = xFact > yFact ? ((float) maxWidth) / ((float) dim[0]) : ((float) maxHeight) / ((float) dim[1]);

        this.surfaceCreatedCallback.img.setScaleX(fact);
        this.surfaceCreatedCallback.img.setScaleY(fact);
    }
}
