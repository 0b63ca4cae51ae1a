/*
 * Handles gestures on a collage photo: a double tap moves the fragment's popup menu to the tapped
 * point over the main layout.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;

class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {
    final FragmentCollageFifteen fragment;

    DoubleTapGestureListener(FragmentCollageFifteen fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Reports the down event as handled, so the gesture counts as taken from its start.
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // A double tap before initPopupWindow has run does nothing. A popup that is already
        // showing is dismissed first because showAtLocation has no effect while it is showing;
        // dismissing lets it reappear at the new tap.
        if (fragment.mPopupWindow != null) {
            if (fragment.mPopupWindow.isShowing())
                fragment.mPopupWindow.dismiss();
            int x = (int) e.getRawX();
            int y = (int) e.getRawY();
            RelativeLayout relativeLayout = (RelativeLayout) fragment.view.findViewById(R.id.main_rel);
            // The raw coordinates are already screen coordinates and are used as they are.
            fragment.mPopupWindow.showAtLocation(relativeLayout, Gravity.TOP | Gravity.LEFT, x, y);
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // Long presses get the default handling, which does nothing.
        super.onLongPress(e);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return true;
    }
}
