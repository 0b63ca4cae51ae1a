package com.evvobex.babyphotocollagemaker.Utils;

/**
 * Sizes for the collage layouts: the collage side split into 1 to 5 parts, plus the two special
 * layout sizes. Not final, because the main screen, the picker and the grid editor set them for
 * the side they draw on.
 */
public class LayoutConstants {
    public static int MATCH_PARENT = -1;
    public static int WRAP_CONTENT = -2;
    public static int S_1P;
    public static int S_2P;
    public static int S_3P;
    public static int S_4P;
    public static int S_5P;
}
