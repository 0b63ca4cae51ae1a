/*
 * Once the GL surface of a FragmentCollageSeventeen cell is created, posts ResizeRunnable to the
 * UI thread, but only when BPCM_ImageGalleryActivity.selectedBitmaps holds at least one entry. The
 * four fields carry the fragment, the filter image view, the GL view and the bitmap over to that
 * runnable.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.graphics.Bitmap;

import com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;

import org.wysaid.view.ImageGLSurfaceView;

class SurfaceCreatedCallback3 implements ImageGLSurfaceView.OnSurfaceCreatedCallback {
    final Bitmap bitmap;
    final FragmentCollageSeventeen fragment;
    final GLFilterImageView img;
    final ImageGLSurfaceView mainImageView;

    SurfaceCreatedCallback3(FragmentCollageSeventeen fragment, GLFilterImageView img, ImageGLSurfaceView mainImageView, Bitmap bitmap) {
        this.fragment = fragment;
        this.img = img;
        this.mainImageView = mainImageView;
        this.bitmap = bitmap;
    }

    @Override
    public void surfaceCreated() {
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
            // The surface callback comes from the GL render thread, so the resize work has to be
            // queued on the UI thread.
            this.fragment.getActivity().runOnUiThread(new ResizeRunnable(this));
        }
    }
}
