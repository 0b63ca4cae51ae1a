/*
 * Waits for a cell's new ImageGLSurfaceView to create its surface, then runs ApplyBitmapRunnable
 * on the UI thread to bind the bitmap and size the cell.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.graphics.Bitmap;

import com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;

import org.wysaid.view.ImageGLSurfaceView;

class GLSurfaceCreatedCallback implements ImageGLSurfaceView.OnSurfaceCreatedCallback {

    final Bitmap bitmap;
    final FragmentCollageFifty fragment;
    final GLFilterImageView img;
    final ImageGLSurfaceView mainImageView;

    GLSurfaceCreatedCallback(FragmentCollageFifty fragment, GLFilterImageView img, ImageGLSurfaceView mainImageView, Bitmap bitmap) {
        this.fragment = fragment;
        this.img = img;
        this.mainImageView = mainImageView;
        this.bitmap = bitmap;
    }

    @Override
    public void surfaceCreated() {
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
            // runOnUiThread is needed because ApplyBitmapRunnable resizes and scales views.
            // Nothing runs while the shared list is empty.
            fragment.getActivity().runOnUiThread(new ApplyBitmapRunnable(this));
        }
    }
}
