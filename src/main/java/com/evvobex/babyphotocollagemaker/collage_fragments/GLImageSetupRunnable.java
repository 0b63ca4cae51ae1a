/*
 * Finishes an image cell once its GL surface exists: it binds the surface to the image, loads the
 * bitmap, copies img1's current filter so every cell matches, then sizes the image with
 * ViewUtils.getResizeDim against its parent frame.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.widget.FrameLayout;

import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

final class GLImageSetupRunnable implements Runnable {
    final GLSurfaceCreatedCallback4 callback;

    GLImageSetupRunnable(GLSurfaceCreatedCallback4 callback) {
        this.callback = callback;
    }

    public void run() {
        this.callback.img.setImageGLSurfaceView(this.callback.mainImageView);
        this.callback.img.setGLBitmap(this.callback.bitmap);
        this.callback.img.setFilterConfig(this.callback.fragment.img1.getmCurConfig());

        final FrameLayout fl = (FrameLayout) this.callback.img.getParent();
        int fullWidth = fl.getWidth();
        int fullHeight = fl.getHeight();
        int[] actualDimen = ViewUtils.getResizeDim(this.callback.bitmap.getWidth(),
                this.callback.bitmap.getHeight(),
                fullWidth,
                fullHeight);

        this.callback.img.setImageBitmap(this.callback.bitmap);
        this.callback.img.getLayoutParams().width = actualDimen[0];
        this.callback.img.getLayoutParams().height = actualDimen[1];
        // Scales by the larger frame-to-image ratio; a 400×300 frame with a 400×200 image gives
        // ratios 1.0 and 1.5, so the scale is 1.5.
        float scale = fullWidth / (float) actualDimen[0] > fullHeight / (float) actualDimen[1] ?
                fullWidth / (float) actualDimen[0] : fullHeight / (float) actualDimen[1];
        this.callback.img.setScaleX(scale);
        this.callback.img.setScaleY(scale);
    }
}
