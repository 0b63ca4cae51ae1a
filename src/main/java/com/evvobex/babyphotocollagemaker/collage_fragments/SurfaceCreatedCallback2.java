/*
 * Waits for a FragmentCollageFourtySix cell's GL surface to exist. If
 * BPCM_ImageGalleryActivity.selectedBitmaps is not empty, it then hands SetupGLImageRunnable to
 * the UI thread. The runnable reads the fragment, image view, GL view and bitmap kept in this
 * callback's fields.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.graphics.Bitmap;

import com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;

import org.wysaid.view.ImageGLSurfaceView;

class SurfaceCreatedCallback2 implements ImageGLSurfaceView.OnSurfaceCreatedCallback {

    final FragmentCollageFourtySix fragment;
    final GLFilterImageView img;
    final ImageGLSurfaceView glView;
    final Bitmap bitmap;

    SurfaceCreatedCallback2(FragmentCollageFourtySix fragment, GLFilterImageView img, ImageGLSurfaceView glView, Bitmap bitmap) {
        this.fragment = fragment;
        this.img = img;
        this.glView = glView;
        this.bitmap = bitmap;
    }

    public void surfaceCreated() {
        // With an empty selection nothing is posted, and the cell is left as it is.
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
            // A GLSurfaceView creates its surface on its render thread, so the view work is moved
            // to the UI thread.
            fragment.getActivity().runOnUiThread(new SetupGLImageRunnable(this));
        }
    }
}
