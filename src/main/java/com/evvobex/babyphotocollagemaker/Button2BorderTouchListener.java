/*
 * Shows a button as pressed while a finger is on it. Touch down gives it the button_click_border
 * drawable, and up or cancel puts button_border back. The listener never consumes the event.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class Button2BorderTouchListener implements View.OnTouchListener {
    final BPCM_FreeCollageActivity activity;
    final Button button;

    Button2BorderTouchListener(BPCM_FreeCollageActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // A cancelled touch ends like an up. Returning false lets the click listener still
        // receive the touch.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.button.setBackgroundResource(R.drawable.button_click_border);
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.button.setBackgroundResource(R.drawable.button_border);
                return false;
            // Moves and any other actions leave the background as it is, so the pressed look lasts
            // until the touch ends.
            default:
                return false;
        }
    }
}
