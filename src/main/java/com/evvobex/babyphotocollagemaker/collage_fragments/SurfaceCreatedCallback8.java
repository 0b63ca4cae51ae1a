/*
 * Waits for the GL surface of a FragmentCollageTwentyFour cell. If
 * BPCM_ImageGalleryActivity.selectedBitmaps has any entry, it then posts SurfaceCreatedUiUpdate to
 * the UI thread. That update reads the fragment, the filter image view, the GL view and the bitmap
 * stored in this callback.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.graphics.Bitmap;

import com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;

import org.wysaid.view.ImageGLSurfaceView;

class SurfaceCreatedCallback8 implements ImageGLSurfaceView.OnSurfaceCreatedCallback {
    final GLFilterImageView img;
    final ImageGLSurfaceView mainImageView;
    final Bitmap bitmap;
    final FragmentCollageTwentyFour fragment;

    SurfaceCreatedCallback8(FragmentCollageTwentyFour fragment, GLFilterImageView img, ImageGLSurfaceView mainImageView,
                           Bitmap bitmap) {
        this.fragment = fragment;
        this.img = img;
        this.mainImageView = mainImageView;
        this.bitmap = bitmap;
    }

    @Override
    public void surfaceCreated() {
        // An empty selection leaves the cell alone.
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
            // View changes cannot be made from the GL render thread that reports the surface, so
            // they are queued on the UI thread.
            this.fragment.getActivity().runOnUiThread(new SurfaceCreatedUiUpdate(this));
        }
    }
}
