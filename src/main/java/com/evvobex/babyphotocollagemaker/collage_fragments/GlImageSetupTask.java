/*
 * Runs on the UI thread once a cell's GL surface is ready and binds the surface and bitmap to the
 * cell. Each new cell takes img1's current filter config, so it matches the others. The image is
 * sized with ViewUtils.getResizeDim for its parent frame, then scaled evenly by the larger of the
 * two frame-to-image ratios.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.widget.FrameLayout;

import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

class GlImageSetupTask implements Runnable {

    /**
     * Callback which started this.
     */
    final SurfaceReadyCallback owner;

    /**
     * Construct this object.
     *
     * @param caller Callback which called us.
     */
    GlImageSetupTask(SurfaceReadyCallback caller) {
        owner = caller;
    }

    @Override
    public void run() {
        owner.img.setImageGLSurfaceView(owner.glView);
        owner.img.setGLBitmap(owner.bitmap);
        owner.img.setFilterConfig(owner.fragment.img1.getmCurConfig());

        // The cell's parent must be a FrameLayout; its current size is the target.
        FrameLayout frameLayout = (FrameLayout) owner.img.getParent();

        int fwidth;
        int fheight;

        fwidth = frameLayout.getWidth();
        fheight = frameLayout.getHeight();

        final int[] dim = ViewUtils.getResizeDim(owner.bitmap.getWidth(), owner.bitmap.getHeight(), fwidth,
                fheight);

        owner.img.setImageBitmap(owner.bitmap);
        owner.img.getLayoutParams().width = dim[0];
        owner.img.getLayoutParams().height = dim[1];

        // For a 400×300 frame and dim 400×200, imx is 1.0 and imy is 1.5. The larger value, 1.5,
        // becomes the scale, so the scaled image covers the frame on both axes.
        float imx = ((float) fwidth / dim[0]);
        float imy = (float) fheight / dim[1];

        float extra;
        if (imx > imy) {
            extra = ((float) fwidth / dim[0]);
        } else {
            extra = (float) fheight / dim[1];
        }

        owner.img.setScaleX(extra);
        owner.img.setScaleY(extra);
    }
}
