/*
 * Repeats a click while a view is held down: each run schedules itself again after normalInterval,
 * then fires the click on the pressed view.
 */
package com.evvobex.babyphotocollagemaker.widget;

class AutoRepeatRunnable implements Runnable {
    final RepeatClickTouchListener repeatListener;

    AutoRepeatRunnable(RepeatClickTouchListener repeatClickTouchListener) {
        this.repeatListener = repeatClickTouchListener;
    }

    @Override
    public void run() {
        this.repeatListener.handler.postDelayed(this, this.repeatListener.normalInterval);
        this.repeatListener.clickListener.onClick(this.repeatListener.downView);
    }
}
