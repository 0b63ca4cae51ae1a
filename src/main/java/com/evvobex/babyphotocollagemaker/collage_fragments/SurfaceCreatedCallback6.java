/*
 * When a FragmentCollageTwenty cell's GL surface has been created, posts ImageSetupRunnable3 to
 * the UI thread, as long as BPCM_ImageGalleryActivity.selectedBitmaps is not empty. The fields
 * hold the fragment, the filter image view, the GL view and the bitmap, which the runnable reads
 * back from this callback.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.graphics.Bitmap;

import com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;

import org.wysaid.view.ImageGLSurfaceView;

class SurfaceCreatedCallback6 implements ImageGLSurfaceView.OnSurfaceCreatedCallback {

    final FragmentCollageTwenty fragment;
    final GLFilterImageView     img;
    final ImageGLSurfaceView    mainImageView;
    final Bitmap                bitmap;

    SurfaceCreatedCallback6(FragmentCollageTwenty fragmentcollagetwenty, GLFilterImageView glfilterimageview, ImageGLSurfaceView imagegl, Bitmap bitmap) {
        fragment = fragmentcollagetwenty;
        img = glfilterimageview;
        mainImageView = imagegl;
        this.bitmap = bitmap;
    }

    @Override
    public void surfaceCreated() {
        // If nothing is selected, no runnable is posted. Otherwise the setup is moved from the GL
        // render thread to the UI thread.
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0)
            fragment.getActivity().runOnUiThread(new ImageSetupRunnable3(this));
    }
}
