/*
 * Double-tap listener for FragmentCollageTwentyEight. It closes the fragment's popup if it is
 * showing, then reopens it at the tap, anchored on main_rel. Every handled callback returns true.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;

class PopupGestureListener11 extends GestureDetector.SimpleOnGestureListener {
    final FragmentCollageTwentyEight fragment;

    PopupGestureListener11(FragmentCollageTwentyEight frag) {
        fragment = frag;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (fragment.mPopupWindow != null) {
            // Dismissing first matters because showAtLocation does nothing on a popup that is
            // already showing.
            if (fragment.mPopupWindow.isShowing()) fragment.mPopupWindow.dismiss();
            // The int cast truncates, so a raw x of 240.8 becomes 240.
            int xOffset = (int) e.getRawX();
            int yOffset = (int) e.getRawY();
            RelativeLayout popupView = (RelativeLayout) fragment.view.findViewById(R.id.main_rel);
            // The offset is the tap's raw screen position, with the popup anchored top-left.
            fragment.mPopupWindow.showAtLocation(popupView, Gravity.TOP | Gravity.LEFT, xOffset, yOffset);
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
