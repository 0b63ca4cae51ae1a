package com.evvobex.babyphotocollagemaker.ids;

/**
 * Declares a final class with no members.
 */
public final class PlaceholderIds {
}
