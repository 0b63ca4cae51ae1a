package com.evvobex.babyphotocollagemaker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

/**
 * Swaps the button background while the button is pressed.
 */
class Button1BorderTouchListener implements View.OnTouchListener {
    final BPCM_FreeCollageActivity activity;
    final Button button;

    Button1BorderTouchListener(BPCM_FreeCollageActivity activity1, Button button2) {
        this.activity = activity1;
        this.button = button2;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; a cancelled touch ends like an up. Returning
        // false lets the click listener still receive the touch.
        switch (motionEvent.getAction()) {
            case 0:
                this.button.setBackgroundResource(R.drawable.button_click_border);
                return false;
            case 1:
            case MotionEvent.ACTION_CANCEL:
                this.button.setBackgroundResource(R.drawable.button_border);
                return false;
            default:
                return false;
        }
    }
}
