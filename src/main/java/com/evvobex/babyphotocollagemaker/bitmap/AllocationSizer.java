package com.evvobex.babyphotocollagemaker.bitmap;

import android.graphics.Bitmap;

/**
 * size based on getAllocationByteCount, pin/unpin bitmap
 */
class AllocationSizer extends PinningSizer {
    @Override
    public int getSize(Bitmap bitmap) {
        // Counts the whole backing buffer, which can exceed getByteCount when the bitmap reuses a
        // larger one.
        return AllocationHelper.sizeOf(bitmap);
    }
}
