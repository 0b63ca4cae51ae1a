/*
 * Holds two compile-time int constants, one apart, listed in name order.
 */
package com.evvobex.babyphotocollagemaker;

public final class RawIds {
	public static final int consumer_onesignal_keep = 2131492864;
	public static final int tone_cuver_sample = 2131492865;
}
