/*
 * Finishes setting up a collage cell once its new GL surface exists. It keeps the fragment, target
 * image, GL view and bitmap from createGLViewForImage and, when the surface is created, posts an
 * ImageSetupTask to the UI thread, which reads these fields.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.graphics.Bitmap;

import com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;

import org.wysaid.view.ImageGLSurfaceView;

class GLSurfaceReadyCallback implements ImageGLSurfaceView.OnSurfaceCreatedCallback {
    final FragmentCollageExtraTwo fragment;
    final GLFilterImageView img;
    final ImageGLSurfaceView glView;
    final Bitmap bitmap;

    GLSurfaceReadyCallback(FragmentCollageExtraTwo fragment, GLFilterImageView img, ImageGLSurfaceView glView, Bitmap bitmap) {
        this.fragment = fragment;
        this.img = img;
        this.glView = glView;
        this.bitmap = bitmap;
    }

    @Override
    public void surfaceCreated() {

        // Nothing is set up while the shared bitmap list is empty.
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {

            // View changes must run on the UI thread, so the work is handed over with
            // runOnUiThread.
            fragment.getActivity().runOnUiThread(new ImageSetupTask(this));
        }
    }
}
