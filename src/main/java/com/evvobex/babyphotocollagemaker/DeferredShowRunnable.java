/*
 * When run, calls show() on the ActivityHelper instance for the activity; because it is a
 * Runnable, the call can be posted to run later.
 */
package com.evvobex.babyphotocollagemaker;

import com.evvobex.babyphotocollagemaker.helper.ActivityHelper;

class DeferredShowRunnable implements Runnable {
	final BPCM_FreeCollageActivity activity;

	DeferredShowRunnable(BPCM_FreeCollageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		ActivityHelper.getInstance(activity).show();

	}
}
