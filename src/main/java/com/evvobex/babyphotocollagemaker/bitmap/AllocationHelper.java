/*
 * Reports a bitmap's size as its allocated byte count.
 */
package com.evvobex.babyphotocollagemaker.bitmap;

import android.graphics.Bitmap;

class AllocationHelper {

    static int sizeOf(Bitmap b) {
        return b.getAllocationByteCount();
    }
}
