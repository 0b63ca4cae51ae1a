/*
 * Default sizing: bytes per row times height, with pinning as a no-op that always reports
 * unpinned.
 */
package com.evvobex.babyphotocollagemaker.bitmap;

import android.graphics.Bitmap;

/**
 * defaults
 */
class BaseBitmapSizer implements BitmapSizer {

    @Override
    public int getSize(Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public void setPinned(Bitmap bitmap, boolean value) {

    }

    @Override
    public boolean isPinned(Bitmap bitmap) {
        return false;
    }
}
