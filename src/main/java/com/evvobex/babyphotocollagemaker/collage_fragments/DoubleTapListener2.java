/*
 * Opens the fragment's popup where a double tap lands; a visible popup is dismissed and reshown so
 * it moves to the newest tap. With no popup built, the tap is still reported handled but does
 * nothing.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.Gravity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;

class DoubleTapListener2 extends GestureDetector.SimpleOnGestureListener {

    final FragmentCollageEleven fragment;


    DoubleTapListener2(FragmentCollageEleven _objectRef) {
        this.fragment = _objectRef;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Reporting every down event as handled lets a touch listener that returns the detector's
        // result keep receiving the rest of the gesture.
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (fragment.mPopupWindow != null) {
            if (!fragment.mPopupWindow.isShowing()) {
                // The casts truncate, so a tap at (250.7, 400.2) places the popup at (250, 400).
                int dXForPopUp = (int) e.getRawX(), dYForPopUp = (int) e.getRawY();
                RelativeLayout rr = (RelativeLayout) fragment.view.findViewById(R.id.main_rel);
                // The x and y passed here are the tap's raw screen coordinates.
                fragment.mPopupWindow.showAtLocation(rr, Gravity.TOP|Gravity.LEFT, dXForPopUp, dYForPopUp);
            } else {
                // Dismissing before showing again moves the visible popup to the new tap point.
                fragment.mPopupWindow.dismiss();
                int dXForPopUp = (int) e.getRawX(), dYForPopUp = (int) e.getRawY();
                RelativeLayout rr = (RelativeLayout) fragment.view.findViewById(R.id.main_rel);
                fragment.mPopupWindow.showAtLocation(rr, Gravity.TOP|Gravity.LEFT, dXForPopUp, dYForPopUp);
            }
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
    }
}
