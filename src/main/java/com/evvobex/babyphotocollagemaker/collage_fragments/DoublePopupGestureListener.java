/*
 * Turns a double tap on a collage cell into showing the fragment's popup. It reads the fragment's
 * mPopupWindow and view fields directly and is fed by a GestureDetector that the fragment builds.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;

/**
 * Shows the cell popup on a double tap, at the tap position.
 */
class DoublePopupGestureListener extends GestureDetector.SimpleOnGestureListener {
    final FragmentCollageTwentyThreee fragment;

    DoublePopupGestureListener(FragmentCollageTwentyThreee fragmentCollageBabyThree) {
        this.fragment = fragmentCollageBabyThree;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true marks the down event as handled, and GestureDetector passes that back
        // from onTouchEvent.
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // If no popup has been built, the double tap is still consumed and nothing appears.
        if (this.fragment.mPopupWindow != null) {
            // PopupWindow ignores showAtLocation while it is already showing, so it is dismissed
            // first to make it reappear at the new tap.
            if (this.fragment.mPopupWindow.isShowing()) {
                this.fragment.mPopupWindow.dismiss();
            }
            // Raw values are screen coordinates, so with TOP|LEFT gravity the popup's corner lands
            // on the tap. For example, a tap at (300, 800) places it at x 300, y 800.
            int x = (int) e.getRawX();
            int y = (int) e.getRawY();
            RelativeLayout main_rel = (RelativeLayout) this.fragment.view.findViewById(R.id.main_rel);
            this.fragment.mPopupWindow.showAtLocation(main_rel, Gravity.TOP | Gravity.LEFT, x, y);
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return true;
    }
}
