package com.evvobex.babyphotocollagemaker.ids;

/**
 * Holds dimenId, assigned in a static block, so it is not a compile-time constant.
 */
public final class DimenIds {

    public static final int dimenId;

    static {
        dimenId = 0x7f0700da;
    }
}
