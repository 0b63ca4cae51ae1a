/*
 * Turns a press into one immediate click, then posts a runnable to the shared Handler after
 * initialInterval to take over the repeats. Lifting or cancelling removes any pending post and
 * clears the pressed state.
 */
package com.evvobex.babyphotocollagemaker.widget;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * Clicks once on press, then again after initialInterval and every normalInterval after that,
 * until the finger is lifted or the gesture is cancelled.
 */
public class RepeatClickTouchListener implements View.OnTouchListener {
    Handler handler = new Handler();
    int initialInterval;
    int normalInterval;
    View.OnClickListener clickListener;
    View downView;
    private Runnable handlerRunnable = new AutoRepeatRunnable(this);

    public RepeatClickTouchListener(int initialInterval, int normalInterval, View.OnClickListener clickListener) {
        this.initialInterval = initialInterval;
        this.normalInterval = normalInterval;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Removes any pending post first, so a fresh press never runs two repeat chains.
                handler.removeCallbacks(handlerRunnable);
                downView = view;
                downView.setPressed(true);
                // The first click runs on the down itself, before any delay.
                clickListener.onClick(view);
                handler.postDelayed(handlerRunnable, initialInterval);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Any post still waiting is dropped here, so no click fires after release.
                handler.removeCallbacks(handlerRunnable);
                view.setPressed(false);
                downView = null;
                return true;
        }
        // Other actions, such as moves, are not consumed.
        return false;
    }
}
