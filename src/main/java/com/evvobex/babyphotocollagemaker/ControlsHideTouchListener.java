package com.evvobex.babyphotocollagemaker;

import android.view.MotionEvent;
import android.view.View;

// Touch listener that hides image view controls on ACTION_DOWN
class ControlsHideTouchListener implements View.OnTouchListener {
    final BPCM_CollageEditorActivity activity;

    ControlsHideTouchListener(BPCM_CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event for other handlers.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.removeImageViewControll();
        }
        return false;
    }
}
