/*
 * Waits until an ImageGLSurfaceView's surface is created, then schedules ImageLayoutRunnable to
 * attach that view and its bitmap to one collage cell.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.graphics.Bitmap;

import com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;

import org.wysaid.view.ImageGLSurfaceView;

class SurfaceCreatedCallback implements org.wysaid.view.ImageGLSurfaceView.OnSurfaceCreatedCallback {
    final FragmentCollageFifteen fragment;
    final GLFilterImageView img;
    final ImageGLSurfaceView glView;
    final Bitmap bitmap;

    SurfaceCreatedCallback(FragmentCollageFifteen fragment, GLFilterImageView glFilterImageView, ImageGLSurfaceView imageGLSurfaceView, Bitmap bitmap) {
        this.fragment = fragment;
        this.img = glFilterImageView;
        this.glView = imageGLSurfaceView;
        this.bitmap = bitmap;
    }

    @Override
    public void surfaceCreated() {
        // View changes must run on the UI thread, so the work goes through runOnUiThread. If the
        // shared photo list is empty, nothing is scheduled.
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0)
            fragment.getActivity().runOnUiThread(new ImageLayoutRunnable(SurfaceCreatedCallback.this));
    }
}
