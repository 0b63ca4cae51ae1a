/*
 * Empty final class that declares no members.
 */
package com.evvobex.babyphotocollagemaker;

public final class ResourceAttrHolder {
}
