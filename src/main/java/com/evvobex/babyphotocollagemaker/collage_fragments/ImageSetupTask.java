/*
 * Binds a new GL view and bitmap to a collage image and scales the image to cover its parent
 * frame. It reads the image, GL view, bitmap and fragment from the GLSurfaceReadyCallback that
 * posted it on the UI thread.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.widget.FrameLayout;

import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

class ImageSetupTask implements Runnable {
    private final GLSurfaceReadyCallback callback;

    ImageSetupTask(GLSurfaceReadyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.img.setImageGLSurfaceView(callback.glView);
        callback.img.setGLBitmap(callback.bitmap);
        // Copies img1's current filter so a newly added or replaced photo matches the filter
        // already applied to the collage.
        callback.img.setFilterConfig(callback.fragment.img1.getmCurConfig());
        // The image's parent must be a FrameLayout; its current size is the area the photo has to
        // cover.
        FrameLayout frameLayout = (FrameLayout) callback.img.getParent();
        int width = frameLayout.getWidth();
        int height = frameLayout.getHeight();
        int[] dim = ViewUtils.getResizeDim(callback.bitmap.getWidth(), callback.bitmap.getHeight(), width, height);
        callback.img.setImageBitmap(callback.bitmap);
        callback.img.getLayoutParams().width = dim[0];
        callback.img.getLayoutParams().height = dim[1];
        float ratioX = (float) width / dim[0];
        float ratioY = (float) height / dim[1];
        // Picks the larger of the two ratios. Example: frame 400x300 with dim 400x200 gives 1.0
        // and 1.5, so scale 1.5 on both axes makes 600x300, covering the frame with no gap.
        ratioX = ratioX > ratioY ? ((float) width / dim[0]) : ((float) height / dim[1]);
        ratioY = ratioX;
        callback.img.setScaleX(ratioX);
        callback.img.setScaleY(ratioY);
    }
}
