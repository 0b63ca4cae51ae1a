/*
 * Finishes one collage cell once its GL surface exists. It links the surface to the image view and
 * gives it the bitmap and the filter currently on img1. It then sizes the view with
 * ViewUtils.getResizeDim against its parent frame and scales it.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.widget.FrameLayout;

import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;
import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

import android.graphics.Bitmap;

import org.wysaid.view.ImageGLSurfaceView;

class ImageSetupRunnable implements Runnable{
        final FragmentCollageFourtyTwo fragment;

        final GLFilterImageView img;
        final ImageGLSurfaceView mainImageView;
        final Bitmap bitmap;

        ImageSetupRunnable(FragmentCollageFourtyTwo fragment, GLFilterImageView img, ImageGLSurfaceView mainImageView, Bitmap photoGLBitmap) {
            this.fragment = fragment;
            this.img = img;
            this.mainImageView = mainImageView;
            bitmap = photoGLBitmap;
        }

        public void run() {
            img.setImageGLSurfaceView(this.mainImageView);
            img.setGLBitmap(bitmap);
            // Cells set up after a filter change copy img1's current config, so they match the
            // rest of the collage.
            img.setFilterConfig(fragment.img1.getmCurConfig());
            FrameLayout parent = (FrameLayout) img.getParent();
            int newWidth = parent.getWidth();
            int newHeight = parent.getHeight();
            int[] imageDimension = ViewUtils.getResizeDim(bitmap.getWidth(), bitmap.getHeight(), newWidth, newHeight);
            img.setImageBitmap(bitmap);
            img.getLayoutParams().width = imageDimension[0];
            img.getLayoutParams().height = imageDimension[1];
            // The scale is the larger of the two frame-to-view ratios, so the scaled view covers
            // the frame in both directions. For example, a 300×200 result in a 400×400 frame gives
            // ratios 1.33 and 2, and scale 2 makes it 600×400.
            float scale = (float) newWidth / (float) imageDimension[0];
            if (scale > ((float) newHeight / (float) imageDimension[1])) {
                scale =  (float) newWidth / (float) imageDimension[0];
            }else {
                scale =  (float) newHeight / (float) imageDimension[1];
            }
            img.setScaleX(scale);
            img.setScaleY(scale);
        }
    }
