/*
 * Listens for the creation of one cell's GL surface and keeps the fragment, cell, surface and
 * bitmap for GlImageSetupTask. Because that task changes views, it is handed to the activity's UI
 * thread instead of running inside the callback.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.graphics.Bitmap;

import com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;

import org.wysaid.view.ImageGLSurfaceView;
import org.wysaid.view.ImageGLSurfaceView.OnSurfaceCreatedCallback;

class SurfaceReadyCallback implements OnSurfaceCreatedCallback {

    /**
     * Outer instance.
     */
    final FragmentCollageTwentyNine fragment;
    final GLFilterImageView img;
    final ImageGLSurfaceView glView;
    final Bitmap bitmap;

    SurfaceReadyCallback(
            FragmentCollageTwentyNine f, GLFilterImageView mImg, ImageGLSurfaceView mGlView,
            Bitmap mBitmap) {
        fragment = f;
        img = mImg;
        glView = mGlView;
        bitmap = mBitmap;
    }

    @Override
    public void surfaceCreated() {
        // When the shared photo list is empty, no setup is posted and the cell is not bound to the
        // surface.
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
            fragment.getActivity().runOnUiThread(new GlImageSetupTask(this));
        }
    }
}
