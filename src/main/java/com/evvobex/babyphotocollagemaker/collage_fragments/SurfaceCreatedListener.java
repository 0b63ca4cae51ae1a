/*
 * Waits for a new GL surface to be created, then hands the image, surface view and bitmap it holds
 * to SurfaceImageRunnable on the UI thread, which binds them together. The view work goes through
 * runOnUiThread because it changes views. Nothing happens while the shared selectedBitmaps list is
 * empty.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.graphics.Bitmap;

import com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;

import org.wysaid.view.ImageGLSurfaceView;

/** @noinspection ALL*/
class SurfaceCreatedListener implements ImageGLSurfaceView.OnSurfaceCreatedCallback {
    final FragmentCollageEighteen fragment;
    final GLFilterImageView img;
    final ImageGLSurfaceView mainImageView;
    final Bitmap bitmap;

    SurfaceCreatedListener(FragmentCollageEighteen fragmentCollageEighteen, GLFilterImageView img, ImageGLSurfaceView imageGLSurfaceView, Bitmap bitmap) {
        this.fragment = fragmentCollageEighteen;
        this.img = img;
        this.mainImageView = imageGLSurfaceView;
        this.bitmap = bitmap;
    }

    @Override
    public void surfaceCreated() {
        if ( BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0 ) {
            fragment.getActivity().runOnUiThread(
                    new SurfaceImageRunnable(this)
            );
        }
    }


}
