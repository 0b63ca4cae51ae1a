/*
 * Waits for a FragmentCollageFour GL surface to exist, then hands the stored image view, GL view
 * and bitmap to an ApplyGLImageRunnable, which receives this callback so it can read those fields.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.graphics.Bitmap;

import com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;

import org.wysaid.view.ImageGLSurfaceView;

class GLSurfaceCreatedCallback2 implements ImageGLSurfaceView.OnSurfaceCreatedCallback {
    final FragmentCollageFour fragment;
    final GLFilterImageView img;
    final ImageGLSurfaceView glView;
    final Bitmap bitmap;


    GLSurfaceCreatedCallback2(FragmentCollageFour fragment, GLFilterImageView img, ImageGLSurfaceView glView, Bitmap bitmap) {
        this.fragment = fragment;
        this.img = img;
        this.glView = glView;
        this.bitmap = bitmap;
    }


    @Override
    public void surfaceCreated() {
        // With an empty BPCM_ImageGalleryActivity.selectedBitmaps nothing is posted; runOnUiThread
        // runs the task at once if already on the main thread, otherwise queues it there.
        if(BPCM_ImageGalleryActivity.selectedBitmaps.size()>0) {
            fragment.getActivity().runOnUiThread(new ApplyGLImageRunnable(this));
        }
    }
}
