/*
 * Receives the surface-created callback for one GL view made by the fragment. It holds the
 * fragment, the target cell, the surface and the bitmap, which GlRenderRunnable reads directly.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.graphics.Bitmap;

import com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;

import org.wysaid.view.ImageGLSurfaceView;
import org.wysaid.view.ImageGLSurfaceView.OnSurfaceCreatedCallback;

class GlSurfaceReadyListener implements OnSurfaceCreatedCallback {

    final FragmentCollageEleven fragment;
    final GLFilterImageView img;
    final ImageGLSurfaceView glView;
    final Bitmap bitmap;


    GlSurfaceReadyListener(FragmentCollageEleven _objectRef, GLFilterImageView _img, ImageGLSurfaceView _glView, Bitmap _bitmap) {
        this.fragment = _objectRef;
        this.img = _img;
        this.glView = _glView;
        this.bitmap = _bitmap;
    }

    @Override
    public void surfaceCreated() {
        // The render step is skipped when the shared list is empty. Otherwise runOnUiThread moves
        // the view changes onto the UI thread, where views must be modified.
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
            fragment.getActivity().runOnUiThread(new GlRenderRunnable(this));
        }
    }
}
