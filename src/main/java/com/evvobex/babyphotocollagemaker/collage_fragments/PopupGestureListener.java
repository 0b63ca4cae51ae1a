/*
 * Handles gestures on the collage photos for the fragment. A double tap shows the cell popup at
 * the tap point, while the other callbacks only consume events.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;

class PopupGestureListener extends GestureDetector.SimpleOnGestureListener {
    final FragmentCollageEight fragment;

    PopupGestureListener(FragmentCollageEight fragmentCollageEight) {
        this.fragment = fragmentCollageEight;
    }

    /**
     * Returning true for each down event keeps GestureDetector tracking the gesture. Without this,
     * double taps would never be reported.
     */
    public boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    public void onLongPress(MotionEvent motionEvent) {
        super.onLongPress(motionEvent);
    }

    public boolean onDoubleTap(MotionEvent event) {
        // Dismisses a popup that is already showing, then shows it again at the raw tap position,
        // which is already in screen coordinates.
        if (this.fragment.mPopupWindow != null) {
            if (this.fragment.mPopupWindow.isShowing()) {
                this.fragment.mPopupWindow.dismiss();
            }
            RelativeLayout rView = (RelativeLayout) this.fragment.view.findViewById(R.id.main_rel);
            this.fragment.mPopupWindow.showAtLocation(rView, Gravity.TOP | Gravity.LEFT, (int) event.getRawX(), (int) event.getRawY());
        }
        return true;
    }

    /**
     * Consumes every event inside a double tap, so the down, move and up events that follow the
     * second tap are not treated as new gestures.
     */
    public boolean onDoubleTapEvent(MotionEvent e) {
        return true;
    }
}
