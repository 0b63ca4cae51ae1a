/*
 * Runnable that calls refresh on the ActivityHelper returned for the editor activity, so the
 * refresh can be posted or run later.
 */
package com.evvobex.babyphotocollagemaker;

import com.evvobex.babyphotocollagemaker.helper.ActivityHelper;

class ResultRefreshTask implements Runnable {
    final BPCM_CollageEditorActivity activity;

    ResultRefreshTask(BPCM_CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityHelper.get(activity).refresh();
    }
}
