/*
 * Gesture listener that shows the fragment's popup window at the screen position of a double tap,
 * anchored to the main_rel layout, dismissing it first if it is already showing.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.Gravity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;

class DoubleTapPopupListener extends GestureDetector.SimpleOnGestureListener {
    final FragmentCollageFour fragment;

    DoubleTapPopupListener(FragmentCollageFour fragment) {
        this.fragment = fragment;
    }
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // The field stays null until initPopupWindow has run, and until then double taps do
        // nothing.
        if (fragment.mPopupWindow != null) {
            if (fragment.mPopupWindow.isShowing())
                fragment.mPopupWindow.dismiss();
            // Raw coordinates are screen-relative, which matches the TOP|LEFT offsets given to
            // showAtLocation.
            int x = (int) e.getRawX();
            int y = (int) e.getRawY();
            RelativeLayout layout = (RelativeLayout) fragment.view.findViewById(R.id.main_rel);
            fragment.mPopupWindow.showAtLocation(layout,
                    Gravity.TOP | Gravity.LEFT, x, y);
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
