/*
 * When a FragmentCollageThirtyOne GL surface is created, posts an ImageSetupRunnable2 to the UI
 * thread, which binds glView and bitmap to img, copies fragment.img1's filter config and sizes img
 * to fill its parent.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.graphics.Bitmap;

import com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;

import org.wysaid.view.ImageGLSurfaceView;

class GLSurfaceCreatedCallback5 implements ImageGLSurfaceView.OnSurfaceCreatedCallback {
    final FragmentCollageThirtyOne fragment;
    final GLFilterImageView img;
    final ImageGLSurfaceView glView;
    final Bitmap bitmap;

    GLSurfaceCreatedCallback5(FragmentCollageThirtyOne fragment, GLFilterImageView img, ImageGLSurfaceView glView, Bitmap bitmap) {
        this.fragment = fragment;
        this.img = img;
        this.glView = glView;
        this.bitmap = bitmap;
    }

    @Override
    public void surfaceCreated() {
        // Nothing is posted while selectedBitmaps is empty, so img is left as it was.
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
            fragment.getActivity().runOnUiThread(new ImageSetupRunnable2(this));
        }
    }
}
