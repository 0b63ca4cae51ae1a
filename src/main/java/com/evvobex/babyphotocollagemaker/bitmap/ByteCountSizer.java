/*
 * Overrides only sizing, using getByteCount; pinning stays inherited no-ops.
 */
package com.evvobex.babyphotocollagemaker.bitmap;

import android.graphics.Bitmap;

/**
 * size is based on getByteCount
 */
class ByteCountSizer extends BaseBitmapSizer {

    @Override
    public int getSize(Bitmap bitmap) {
        return ByteCountHelper.sizeOf(bitmap);
    }
}
