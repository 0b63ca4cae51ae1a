/*
 * After a FragmentCollageTwelve cell's GL surface is created, queues ImageFitRunnable on the UI
 * thread, provided BPCM_ImageGalleryActivity.selectedBitmaps is not empty. The runnable reads the
 * fragment, filter image view, GL view and bitmap that this callback holds.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.graphics.Bitmap;

import com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;

import org.wysaid.view.ImageGLSurfaceView;

class SurfaceCreatedCallback5 implements ImageGLSurfaceView.OnSurfaceCreatedCallback {

    final Bitmap bitmap;
    final GLFilterImageView img;
    final ImageGLSurfaceView mainImageView;
    final FragmentCollageTwelve fragment;

    SurfaceCreatedCallback5(FragmentCollageTwelve fragment, GLFilterImageView img, ImageGLSurfaceView mainImageView, Bitmap bitmap) {
        this.fragment = fragment;
        this.img = img;
        this.mainImageView = mainImageView;
        this.bitmap = bitmap;
    }

    public void surfaceCreated() {
        // With nothing selected the call returns without posting anything.
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
            // The fit is done on the UI thread because this callback runs on the GL render thread.
            fragment.getActivity().runOnUiThread(new ImageFitRunnable(this));
        }
    }

}
