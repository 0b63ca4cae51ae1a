package com.evvobex.babyphotocollagemaker;

import android.view.MotionEvent;
import android.view.View;

// Touch listener that hides image view controls on ACTION_DOWN
class ControlsHideTouchListenerAlt implements View.OnTouchListener {
    final BPCM_CollageEditorActivity activity;

    ControlsHideTouchListenerAlt(BPCM_CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action 0 is ACTION_DOWN; returning false still lets the touched view handle the event.
        if (event.getAction() == 0) {
            this.activity.removeImageViewControll();
        }
        return false;
    }
}
