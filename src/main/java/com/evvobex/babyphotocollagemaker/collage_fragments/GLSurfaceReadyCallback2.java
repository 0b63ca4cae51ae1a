/*
 * Bridges the GL surface-created event to FragmentCollageTwentyTwo's UI thread: the four fields
 * are fixed at construction and read by the SurfaceImageSetupTask that surfaceCreated posts, which
 * receives this callback.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.graphics.Bitmap;

import com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;

import org.wysaid.view.ImageGLSurfaceView;

class GLSurfaceReadyCallback2 implements ImageGLSurfaceView.OnSurfaceCreatedCallback {
    final FragmentCollageTwentyTwo fragment;
    final GLFilterImageView img;
    final ImageGLSurfaceView mainImageView;
    final Bitmap bitmap;

    GLSurfaceReadyCallback2(FragmentCollageTwentyTwo fragmentCollageTwentyTwo, GLFilterImageView img, ImageGLSurfaceView mainImageView, Bitmap bitmap) {
        this.fragment = fragmentCollageTwentyTwo;
        this.img = img;
        this.mainImageView = mainImageView;
        this.bitmap = bitmap;
    }

    @Override
    public void surfaceCreated() {
        // Posting only happens when at least one gallery bitmap is selected; runOnUiThread runs
        // inline if already on the main thread, otherwise queues the task.
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
            this.fragment.getActivity().runOnUiThread(new SurfaceImageSetupTask(this));
        }
    }
}
