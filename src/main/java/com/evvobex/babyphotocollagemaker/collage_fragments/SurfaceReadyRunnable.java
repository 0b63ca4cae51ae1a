/*
 * Binds a newly created GL surface to one collage cell on the UI thread. It attaches the surface
 * and bitmap to the GLFilterImageView, applies the filter currently on img1 so all cells share it,
 * and then sizes the image from ViewUtils.getResizeDim against its parent frame. Finally, it
 * scales the image up until it covers that frame.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;
import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

import org.wysaid.view.ImageGLSurfaceView;

class SurfaceReadyRunnable implements Runnable {
    final FragmentCollageTwentyEight fragment;
    final GLFilterImageView img;
    final ImageGLSurfaceView mainImageView;
    final Bitmap bitmap;

    SurfaceReadyRunnable(FragmentCollageTwentyEight frag, GLFilterImageView img,
                         ImageGLSurfaceView mainImageView, Bitmap bitmap) {
        fragment = frag;
        this.img = img;
        this.mainImageView = mainImageView;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        img.setImageGLSurfaceView(mainImageView);
        img.setGLBitmap(bitmap);
        img.setFilterConfig(fragment.img1.getmCurConfig());

        // The frame size is read at run time, after the surface exists, so it reflects the current
        // layout, including any divider drags.
        FrameLayout layout = (FrameLayout) img.getParent();
        int vWidth = layout.getWidth();
        int vHeight = layout.getHeight();

        int[] newSizes = ViewUtils.getResizeDim(bitmap.getWidth(), bitmap.getHeight(), vWidth, vHeight);

        img.setImageBitmap(bitmap);
        img.getLayoutParams().width = newSizes[0];
        img.getLayoutParams().height = newSizes[1];

        float scaleFactor;
        // The larger of the two ratios is used so that both dimensions reach the frame and the
        // photo covers it. For a 300x200 frame with newSizes of 300x150, the ratios are 1.0 and
        // 1.33, so the scale is 1.33, giving 400x200 with the width overflowing.
        if (vWidth / (float) newSizes[0] > vHeight / (float) newSizes[1])
            scaleFactor = vWidth / (float) newSizes[0];
        else scaleFactor = vHeight / (float) newSizes[1];

        img.setScaleX(scaleFactor);
        img.setScaleY(scaleFactor);
    }
}
