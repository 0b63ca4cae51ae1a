/*
 * Gesture callback that makes GestureDetector.onTouchEvent return true on the up event of a single
 * tap.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SingleTapListener extends GestureDetector.SimpleOnGestureListener {

    final RecyclerTouchListener outer;

    SingleTapListener(RecyclerTouchListener recyclerTouchListener) {
        this.outer = recyclerTouchListener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Other gestures keep the SimpleOnGestureListener defaults, which return false.
        return true;
    }
}
