/*
 * Waits for the GL surface of a FragmentCollageThirtyEight cell. When
 * BPCM_ImageGalleryActivity.selectedBitmaps is not empty, it then queues SurfaceBitmapRunnable on
 * the UI thread. The fragment, the filter image view, the GL view and the bitmap are stored here
 * so that the runnable can reach them through this callback.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.graphics.Bitmap;

import com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;

import org.wysaid.view.ImageGLSurfaceView;

class SurfaceCreatedCallback4 implements ImageGLSurfaceView.OnSurfaceCreatedCallback {
    final Bitmap bitmap;
    final FragmentCollageThirtyEight fragmentCollageThirtyEight;
    final GLFilterImageView img;
    final ImageGLSurfaceView mainImageView;

    SurfaceCreatedCallback4(FragmentCollageThirtyEight fragmentCollageThirtyEight, GLFilterImageView img, ImageGLSurfaceView mainImageView, Bitmap bitmap) {
        this.fragmentCollageThirtyEight = fragmentCollageThirtyEight;
        this.img = img;
        this.mainImageView = mainImageView;
        this.bitmap = bitmap;
    }

    @Override
    public void surfaceCreated() {
        // An empty selection means no runnable is posted.
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
            // The render thread may not touch views, so the bitmap setup is moved onto the UI
            // thread.
            this.fragmentCollageThirtyEight.getActivity().runOnUiThread(new SurfaceBitmapRunnable(this));
        }
    }
}
