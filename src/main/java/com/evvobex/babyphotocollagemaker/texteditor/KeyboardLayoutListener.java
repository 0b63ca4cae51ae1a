/*
 * Runs on every global layout pass and keeps the selected tab in step with the soft keyboard.
 * While the keyboard shows, the keyboard tab is selected and firsttime is cleared. After that has
 * happened once, a hidden keyboard reselects the last clicked view and clicks it again.
 */
package com.evvobex.babyphotocollagemaker.texteditor;

import android.view.ViewTreeObserver;

import com.evvobex.babyphotocollagemaker.R;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BPCM_TextActivity activity;

    KeyboardLayoutListener(BPCM_TextActivity activity) {
        this.activity = activity;
    }

    public void onGlobalLayout() {

        if (activity.isKeyboardShown(activity.autoFitEditText.getRootView())) {
            activity.setSelected(R.id.laykeyboard);
            activity.firsttime = false;
        } else if (!activity.firsttime) {
            activity.setSelected(activity.clickedView.getId());
            activity.clickedView.performClick();
        }
    }
}
