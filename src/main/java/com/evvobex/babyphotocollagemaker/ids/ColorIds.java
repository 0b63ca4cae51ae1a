package com.evvobex.babyphotocollagemaker.ids;

/**
 * Holds one compile-time int constant, colorId.
 */
public final class ColorIds {

    public static final int colorId = 0x7f05001d;
}
