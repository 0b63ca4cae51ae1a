/*
 * Measures bitmap byte size and sets or queries a pinned flag.
 */
package com.evvobex.babyphotocollagemaker.bitmap;

import android.graphics.Bitmap;

interface BitmapSizer {

    int getSize(Bitmap bitmap);

    void setPinned(Bitmap bitmap, boolean value);

    boolean isPinned(Bitmap bitmap);
}
