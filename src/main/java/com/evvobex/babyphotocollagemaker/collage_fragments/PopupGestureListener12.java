/*
 * Double-tap listener for FragmentCollageTwentyTwo. It moves the fragment's popup window to the
 * point tapped, using main_rel as the anchor view. When mPopupWindow is null, it skips the popup
 * and still returns true.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;

class PopupGestureListener12 extends GestureDetector.SimpleOnGestureListener {
    final FragmentCollageTwentyTwo fragment;

    PopupGestureListener12(FragmentCollageTwentyTwo fragmentCollageTwentyTwo) {
        this.fragment = fragmentCollageTwentyTwo;
    }

    @Override
    public boolean onDown(MotionEvent arg0) {
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Without the dismiss, a popup that is already open would ignore showAtLocation and stay
        // at its old spot.
        if (this.fragment.mPopupWindow != null) {
            if (this.fragment.mPopupWindow.isShowing()) {
                this.fragment.mPopupWindow.dismiss();
            }
            int x = (int) e.getRawX();
            int y = (int) e.getRawY();
            // The cast throws ClassCastException if main_rel is not a RelativeLayout.
            RelativeLayout rl = (RelativeLayout) this.fragment.view.findViewById(R.id.main_rel);
            // The offset is the raw tap point.
            this.fragment.mPopupWindow.showAtLocation(rl, Gravity.TOP | Gravity.LEFT, x, y);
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
