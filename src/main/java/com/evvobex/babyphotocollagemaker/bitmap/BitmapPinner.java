/*
 * Keeps a pin flag per bitmap in a static, synchronized WeakHashMap, so entries don't keep bitmaps
 * alive. A bitmap never marked, or whose entry is gone, reads as unpinned.
 */
package com.evvobex.babyphotocollagemaker.bitmap;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Pin state per bitmap, for PinningSizer.
 */
class BitmapPinner {
    private static final Map<Bitmap, Boolean> pinned = Collections.synchronizedMap(new WeakHashMap<Bitmap, Boolean>());

    static void setPinned(Bitmap b, boolean isPinned) {
        pinned.put(b, isPinned);
    }

    static boolean isPinned(Bitmap b) {
        return Boolean.TRUE.equals(pinned.get(b));
    }
}
