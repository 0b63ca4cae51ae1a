/*
 * Gesture listener for FragmentCollageTwelve. On a double tap, it reopens the fragment's popup at
 * the tap point, anchored on main_rel. If the popup is null, it does nothing, but the tap is still
 * reported as handled.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;

class PopupGestureListener10 extends GestureDetector.SimpleOnGestureListener {

    final FragmentCollageTwelve fragment;

    PopupGestureListener10(FragmentCollageTwelve fragmentCollageTwelve) {
        this.fragment = fragmentCollageTwelve;
    }

    /**
     * Returning true makes GestureDetector.onTouchEvent report the down event as handled.
     */
    public boolean onDown(MotionEvent arg0) {
        return true;
    }

    public boolean onDoubleTap(MotionEvent e) {
        // A PopupWindow that is already showing ignores showAtLocation, so it is dismissed first.
        // The call below then reopens it at the new tap.
        if (fragment.mPopupWindow != null) {
            if (fragment.mPopupWindow.isShowing()) {
                fragment.mPopupWindow.dismiss();
            }
            int x = (int) e.getRawX();
            int y = (int) e.getRawY();
            RelativeLayout r = (RelativeLayout) fragment.view.findViewById(R.id.main_rel);
            // The position is the tap's raw screen point.
            fragment.mPopupWindow.showAtLocation(r, Gravity.TOP | Gravity.LEFT, x, y);
        }
        return true;
    }

    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
    }

    public boolean onDoubleTapEvent(MotionEvent e) {
        return true;
    }

}
