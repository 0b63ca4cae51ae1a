/*
 * Holds one compile-time int constant that reading classes embed when compiled.
 */
package com.evvobex.babyphotocollagemaker;

public final class XmlIds {
	public static final int provider_paths = 2131755008;
}
