/*
 * Defers image setup for FragmentCollageNineteen until its ImageGLSurfaceView reports a created
 * surface, then posts a GLImageSetupRunnable built from this callback, so it can read the
 * fragment, image view, surface view and bitmap held here.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.graphics.Bitmap;

import com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;

import org.wysaid.view.ImageGLSurfaceView;

class GLSurfaceCreatedCallback4 implements ImageGLSurfaceView.OnSurfaceCreatedCallback {
    final Bitmap bitmap;
    final FragmentCollageNineteen fragment;
    final GLFilterImageView img;
    final ImageGLSurfaceView mainImageView;

    GLSurfaceCreatedCallback4(final FragmentCollageNineteen fragmentCollageNineteen, final GLFilterImageView img, final ImageGLSurfaceView mainImageView, final Bitmap bitmap) {
        this.fragment = fragmentCollageNineteen;
        this.img = img;
        this.mainImageView = mainImageView;
        this.bitmap = bitmap;
    }

    @Override
    public void surfaceCreated() {
        // Skipped while no gallery bitmaps are selected; getActivity() is dereferenced, so the
        // fragment must still be attached when the surface appears.
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
            this.fragment.getActivity().runOnUiThread(new GLImageSetupRunnable(this));
        }
    }
}
