/*
 * Gesture listener for FragmentCollageExtraTwo. A double tap closes its popup if open and shows it
 * again at the tap point, anchored on main_rel. onDown and onDoubleTapEvent return true, and
 * onLongPress only delegates to the superclass.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;

class PopupGestureListener2 extends GestureDetector.SimpleOnGestureListener {
    private final FragmentCollageExtraTwo fragment;

    PopupGestureListener2(FragmentCollageExtraTwo fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        // A null popup skips the whole block, yet onDoubleTap still returns true.
        if (fragment.mPopupWindow != null) {
            if (fragment.mPopupWindow.isShowing())
                fragment.mPopupWindow.dismiss();

            // Raw coordinates are floats, and the casts drop any fraction, so 200.9 becomes 200.
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();

            RelativeLayout relativeLayout = (RelativeLayout) fragment.view.findViewById(R.id.main_rel);

            // The raw tap point is already in screen coordinates. For example, a tap at
            // (200,500) with main_rel at (0,150) shows the popup at (200,500).
            fragment.mPopupWindow.showAtLocation(relativeLayout, Gravity.TOP | Gravity.LEFT, x, y);

        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        super.onLongPress(event);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        return true;
    }

    /**
     * Returning true makes GestureDetector.onTouchEvent report the down event as handled.
     */
    @Override
    public boolean onDown(MotionEvent event) {
        return true;
    }
}
