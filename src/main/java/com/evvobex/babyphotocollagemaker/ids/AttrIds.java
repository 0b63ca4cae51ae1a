/*
 * Groups eleven int constants, iconId1 to iconId11, each one greater by one than the one before.
 */
package com.evvobex.babyphotocollagemaker.ids;

public final class AttrIds {

    /**
     * These are compile-time constants, so code that uses them has the values inlined.
     */
    public static final int iconId1 = 0x7f0300f3;
    public static final int iconId2 = 0x7f0300f4;
    public static final int iconId3 = 0x7f0300f5;
    public static final int iconId4 = 0x7f0300f6;
    public static final int iconId5 = 0x7f0300f7;
    public static final int iconId6 = 0x7f0300f8;
    public static final int iconId7 = 0x7f0300f9;
    public static final int iconId8 = 0x7f0300fa;
    public static final int iconId9 = 0x7f0300fb;
    public static final int iconId10 = 0x7f0300fc;
    public static final int iconId11 = 0x7f0300fd;
}
