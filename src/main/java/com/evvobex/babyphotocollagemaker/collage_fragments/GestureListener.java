/*
 * Handles gestures that GestureTouchListener passes to the fragment's detector. A double tap shows
 * the fragment's popup at the tap point, and down and double-tap events report themselves as
 * consumed.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;

class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final FragmentCollageTwentyFour fragment;

    GestureListener(FragmentCollageTwentyFour fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // mPopupWindow is created at the end of onViewCreated, so a tap before that point shows
        // nothing.
        if (this.fragment.mPopupWindow != null) {
            if (this.fragment.mPopupWindow.isShowing()) {
                this.fragment.mPopupWindow.dismiss();
            }
            // Raw screen coordinates are used because showAtLocation with TOP|LEFT places the
            // popup by screen position, not by the tapped cell's position.
            int x = (int) e.getRawX();
            int y = (int) e.getRawY();
            RelativeLayout relativeLayout = (RelativeLayout) this.fragment.view.findViewById(R.id.main_rel);
            this.fragment.mPopupWindow.showAtLocation(relativeLayout,Gravity.TOP| Gravity.LEFT, x, y);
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

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }
}
