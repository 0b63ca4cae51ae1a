/*
 * Binds a newly created GL surface to its collage image and sizes the image to fill its cell. The
 * image gets the surface, the bitmap and img1's current filter config, so a replaced photo keeps
 * the collage's filter. It is then sized by getResizeDim against its parent frame and scaled up
 * uniformly to cover that frame.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.widget.FrameLayout;

import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

/** @noinspection ALL*/
class SurfaceImageRunnable implements Runnable {
    final SurfaceCreatedListener surfaceCreatedListener;

    SurfaceImageRunnable(SurfaceCreatedListener surfaceCreatedListener) {
        this.surfaceCreatedListener = surfaceCreatedListener;
    }

    @Override
    public void run() {
        surfaceCreatedListener.img.setImageGLSurfaceView(surfaceCreatedListener.mainImageView);
        surfaceCreatedListener.img.setGLBitmap(surfaceCreatedListener.bitmap);
        surfaceCreatedListener.img.setFilterConfig(surfaceCreatedListener.fragment.img1.getmCurConfig());
        FrameLayout b = (FrameLayout) surfaceCreatedListener.img.getParent();
        int maxWidth = b.getWidth();
        int maxHeight = b.getHeight();
        int[] resDim = ViewUtils.getResizeDim(surfaceCreatedListener.bitmap.getWidth(), surfaceCreatedListener.bitmap.getHeight(), maxWidth, maxHeight);
        surfaceCreatedListener.img.setImageBitmap(surfaceCreatedListener.bitmap);
        surfaceCreatedListener.img.getLayoutParams().width = resDim[0];
        surfaceCreatedListener.img.getLayoutParams().height = resDim[1];
        // Scale up so the image fills its cell
        float proportion;
        // The larger of the two ratios is taken so both sides reach the cell. For example, a
        // 500x300 frame with a 300x300 result gives ratios 1.67 and 1.0, and scaling by 1.67 makes
        // the image 500x500, covering the frame.
        if ( (float) maxWidth / resDim[0] > (float) maxHeight / resDim[1] ) {
            proportion = (float) maxWidth / resDim[0];
        } else {
            proportion = (float) maxHeight / resDim[1];
        }
        surfaceCreatedListener.img.setScaleX( proportion );
        surfaceCreatedListener.img.setScaleY( proportion );
    }
}
