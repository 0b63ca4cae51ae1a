/*
 * Reports a bitmap's size through getByteCount.
 */
package com.evvobex.babyphotocollagemaker.bitmap;

import android.graphics.Bitmap;

class ByteCountHelper {

    static int sizeOf(Bitmap b) {
        return b.getByteCount();
    }
}
