/*
 * Calls initUIData and then clicks laykeyboard, so the click happens only after the UI data is set
 * up.
 */
package com.evvobex.babyphotocollagemaker.texteditor;

class InitUiRunnable implements Runnable {
    final BPCM_TextActivity activity;

    InitUiRunnable(BPCM_TextActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.initUIData();
        activity.laykeyboard.performClick();
    }
}
