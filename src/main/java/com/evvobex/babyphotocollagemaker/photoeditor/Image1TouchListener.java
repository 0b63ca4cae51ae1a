/*
 * Shows image1 while a finger is held down on the view and hides it again on release.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.MotionEvent;
import android.view.View;

class Image1TouchListener implements View.OnTouchListener {
    final BPCM_EffectsActivity activity;

    Image1TouchListener(BPCM_EffectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.activity.image1.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
                this.activity.image1.setVisibility(View.INVISIBLE);
                break;
        }
        // Returning true consumes every event, so the view keeps receiving the ACTION_UP that
        // hides image1. Moves and other actions change nothing.
        return true;
    }
}
