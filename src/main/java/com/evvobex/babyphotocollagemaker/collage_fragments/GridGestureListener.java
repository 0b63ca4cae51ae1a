/*
 * Handles gestures that the fragment's gdetector picks up on photo cells: a double tap shows the
 * fragment's popup menu at the tapped screen point. The fragment's view and popup are read
 * directly, so both must exist first.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;

class GridGestureListener extends GestureDetector.SimpleOnGestureListener {

    final FragmentCollageTwenty fragment;

    GridGestureListener(FragmentCollageTwenty fragmentcollagetwenty) {
        super();
        fragment = fragmentcollagetwenty;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // The popup is dismissed before it is shown again, so a second double tap moves it instead
        // of stacking it; raw coordinates are screen based, which matches the TOP|LEFT offsets
        // used by showAtLocation.
        if (fragment.mPopupWindow != null) {
            if (fragment.mPopupWindow.isShowing())
                fragment.mPopupWindow.dismiss();
            int x = (int) e.getRawX();
            int y = (int) e.getRawY();
            RelativeLayout mainRel =
                    (RelativeLayout) fragment.view.findViewById(R.id.main_rel);
            fragment.mPopupWindow
                    .showAtLocation(mainRel, Gravity.TOP | Gravity.LEFT, x, y);
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
    }
}
