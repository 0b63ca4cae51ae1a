/*
 * Holds a single compile-time int constant, 2131427328, which reading classes compile in directly.
 */
package com.evvobex.babyphotocollagemaker;

public final class MipmapIds {
	public static final int ic_launcher = 2131427328;
}
