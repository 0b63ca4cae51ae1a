/*
 * Keeps getByteCount sizing but delegates both pin calls to BitmapPinner, replacing the base
 * class's no-ops.
 */
package com.evvobex.babyphotocollagemaker.bitmap;

import android.graphics.Bitmap;

/**
 * size same as ByteCountSizer, pin/unpin bitmap
 */
class PinningSizer extends ByteCountSizer {
    @Override
    public void setPinned(Bitmap b, boolean pinned) {
        BitmapPinner.setPinned(b, pinned);
    }

    @Override
    public boolean isPinned(Bitmap b) {
        return BitmapPinner.isPinned(b);
    }
}
