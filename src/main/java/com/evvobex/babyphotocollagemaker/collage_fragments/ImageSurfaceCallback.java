/*
 * Carries one cell, its GL surface view and its bitmap from createGLViewForImage to the moment the
 * surface exists. When the surface is created and the shared selectedBitmaps list is not empty, it
 * posts a SurfaceImageRunnable2 built from itself to the UI thread. With an empty list it does
 * nothing.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.graphics.Bitmap;

import com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;

import org.wysaid.view.ImageGLSurfaceView;

class ImageSurfaceCallback implements ImageGLSurfaceView.OnSurfaceCreatedCallback {
    final FragmentCollageThirtyThree fragment;
    final GLFilterImageView image;
    final ImageGLSurfaceView glView;
    final Bitmap bitmap;

    ImageSurfaceCallback(FragmentCollageThirtyThree fragmentCollageThirtyThree,
                         GLFilterImageView glFilterImageView,
                         ImageGLSurfaceView imageGLSurfaceView,
                         Bitmap bitmap1) {
        fragment = fragmentCollageThirtyThree;
        image = glFilterImageView;
        glView= imageGLSurfaceView;
        bitmap= bitmap1;
    }

    @Override
    public void surfaceCreated() {
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
            fragment.getActivity().runOnUiThread(new SurfaceImageRunnable2(this));
        }
    }
}
