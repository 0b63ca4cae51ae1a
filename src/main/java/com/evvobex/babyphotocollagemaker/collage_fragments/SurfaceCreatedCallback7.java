/*
 * Once a FragmentCollageTwentyFive cell's GL surface exists, queues SurfaceSetupTask on the UI
 * thread, but only when BPCM_ImageGalleryActivity.selectedBitmaps is not empty. The task reaches
 * the fragment, the filter image view, the GL view and the bitmap through this callback's fields.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.graphics.Bitmap;

import com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;

import org.wysaid.view.ImageGLSurfaceView;

class SurfaceCreatedCallback7 implements ImageGLSurfaceView.OnSurfaceCreatedCallback {
    final FragmentCollageTwentyFive fragment;
    final GLFilterImageView img;
    final ImageGLSurfaceView glView;
    final Bitmap bitmap;

    SurfaceCreatedCallback7(FragmentCollageTwentyFive fragment, GLFilterImageView img, ImageGLSurfaceView glView, Bitmap bitmap) {
        this.fragment = fragment;
        this.img = img;
        this.glView = glView;
        this.bitmap = bitmap;
    }

    @Override
    public void surfaceCreated() {
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
            // The surface is created on the render thread, so the view setup is handed to the UI
            // thread.
            this.fragment.getActivity().runOnUiThread(new SurfaceSetupTask(this));
        }
    }
}
