/*
 * Runs on the UI thread for an ImageSurfaceCallback. It binds the GL view and bitmap to the filter
 * image and copies the filter config of fragment.img1. It then sizes the image with
 * ViewUtils.getResizeDim against its FrameLayout parent and scales it evenly until it covers that
 * parent.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.widget.FrameLayout;

import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

class SurfaceImageRunnable2 implements Runnable {
    final ImageSurfaceCallback callback;

    SurfaceImageRunnable2(ImageSurfaceCallback imageSurfaceCallback) {
        callback= imageSurfaceCallback;
    }

    @Override
    public void run() {
        callback.image.setImageGLSurfaceView(callback.glView);
        callback.image.setGLBitmap(callback.bitmap);
        callback.image.setFilterConfig(callback.fragment.img1.getmCurConfig());
        FrameLayout p= (FrameLayout) callback.image.getParent();

        int parentWidth=p.getWidth();
        int parentHeight=p.getHeight();
        int[] dim= ViewUtils.getResizeDim(callback.bitmap.getWidth(), callback.bitmap.getHeight(),
            parentWidth,parentHeight);


        callback.image.setImageBitmap(callback.bitmap);
        callback.image.getLayoutParams().width=dim[0];
        callback.image.getLayoutParams().height=dim[1];
        float val=1.0f;
        // Scaling by the larger of the two ratios makes the image at least as big as the parent on
        // both axes. For example, with a 400x300 parent and dim 400x200, the ratios are 1.0 and
        // 1.5, so val is 1.5 and the image becomes 600x300, filling the height and overflowing the
        // width.
        if(((float) parentWidth/(float)dim[0])>((float) parentHeight/(float)dim[1])) {
            val = (float) parentWidth / (float) dim[0];
        } else {
            val = (float) parentHeight / (float) dim[1];
        }
        // The same factor on both axes keeps the aspect ratio. Because the default pivot is the
        // view's centre, the overflow is split evenly on both sides.
        callback.image.setScaleX(val);
        callback.image.setScaleY(val);
    }
}
