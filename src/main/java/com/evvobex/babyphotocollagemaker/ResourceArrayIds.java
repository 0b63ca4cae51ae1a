/*
 * Holds a single integer constant named fonts_array.
 */
package com.evvobex.babyphotocollagemaker;

public final class ResourceArrayIds {
    public static final int fonts_array = 2130837504;
}
