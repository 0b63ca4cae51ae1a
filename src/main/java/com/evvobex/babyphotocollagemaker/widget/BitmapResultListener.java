package com.evvobex.babyphotocollagemaker.widget;

import android.graphics.Bitmap;

/**
 * Callback that receives a finished bitmap, such as a cropped image.
 */
public interface BitmapResultListener {
    void getBitmapResult(Bitmap bitmap);
}
