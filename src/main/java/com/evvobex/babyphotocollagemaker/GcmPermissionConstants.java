/*
 * Holds the app-specific C2D_MESSAGE permission name as a string constant.
 */
package com.evvobex.babyphotocollagemaker;

public final class GcmPermissionConstants {
    public static final String C2D_MESSAGE = "com.evvobex.babyphotocollagemaker.permission.C2D_MESSAGE";
}
