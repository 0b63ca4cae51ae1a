/*
 * Press-and-hold comparison for the frames screen: while a finger is down the image shows the base
 * bitmap, and on release it shows the framed bit again.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.MotionEvent;
import android.view.View;

class FramesTouchListener implements View.OnTouchListener {

    final BPCM_FramesActivity activity;

    FramesTouchListener(BPCM_FramesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        switch (motionevent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.image.setImageBitmap(activity.bitmap);
                break;

            case MotionEvent.ACTION_UP:
                activity.image.setImageBitmap(activity.bit);
                break;
        }
        // Returning true consumes the touch, so the view goes on receiving the later ACTION_UP
        // that restores the framed image.
        return true;
    }
}
