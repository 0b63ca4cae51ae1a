/*
 * Defers image setup for FragmentCollageTwentyThreee until its ImageGLSurfaceView surface exists,
 * then posts an ImageSetupRunnable4 to the UI thread; the runnable receives this callback and with
 * it the bitmap, image view, surface view and fragment stored here.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.graphics.Bitmap;

import com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;

import org.wysaid.view.ImageGLSurfaceView;
import org.wysaid.view.ImageGLSurfaceView.OnSurfaceCreatedCallback;

class GlSurfaceCreatedCallback6 implements OnSurfaceCreatedCallback {
    final Bitmap bitmap;
    final GLFilterImageView img;
    final ImageGLSurfaceView mainImageView;
    final FragmentCollageTwentyThreee fragment;

    GlSurfaceCreatedCallback6(FragmentCollageTwentyThreee fragmentCollageBabyThree, GLFilterImageView img, ImageGLSurfaceView imageGLSurfaceView, Bitmap bitmap) {
        this.fragment = fragmentCollageBabyThree;
        this.img = img;
        this.mainImageView = imageGLSurfaceView;
        this.bitmap = bitmap;
    }

    @Override
    public void surfaceCreated() {
        // No runnable is posted while selectedBitmaps is empty; getActivity() must be non-null, so
        // the fragment has to be attached.
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
            this.fragment.getActivity().runOnUiThread(new ImageSetupRunnable4(this));
        }
    }
}
