/*
 * Changes a button's background to give press feedback: button_click_border on touch down, and
 * button_border again on up or cancel.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class ThirdButtonBorderTouchListener implements View.OnTouchListener {

    final BPCM_CollageEditorActivity activity;
    /**
     * The button whose background changes; this can differ from the view passed to onTouch.
     */
    final Button button;

    ThirdButtonBorderTouchListener(BPCM_CollageEditorActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Down shows the pressed border, up (or a cancelled touch) restores the normal
        // border.
        if (action == MotionEvent.ACTION_DOWN) {
            button.setBackgroundResource(R.drawable.button_click_border);
            // Returning false leaves the event unconsumed, so the button's click listener still
            // runs.
            return false;
        } else if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            // Moves and other actions leave the current background unchanged.
            return false;
        } else {
            button.setBackgroundResource(R.drawable.button_border);
            return false;
        }
    }
}
