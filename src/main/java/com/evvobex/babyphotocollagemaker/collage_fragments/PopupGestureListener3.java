/*
 * Double-tap listener for FragmentCollageFourtyEight. It closes the fragment's popup if showing,
 * then reopens it at the raw tap point, anchored on main_rel. A null popup is skipped.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;

class PopupGestureListener3 extends GestureDetector.SimpleOnGestureListener {
    final FragmentCollageFourtyEight fragment;

    PopupGestureListener3(FragmentCollageFourtyEight fragment) {
        this.fragment = fragment;
    }

    public boolean onDown(MotionEvent e) {
        return true;
    }

    public boolean onDoubleTapEvent(MotionEvent e) {
        return true;
    }

    public boolean onDoubleTap(MotionEvent e) {
        // Closing first is required, because showAtLocation is ignored while the popup is already
        // showing.
        if (this.fragment.mPopupWindow != null) {
            if (this.fragment.mPopupWindow.isShowing()) {
                this.fragment.mPopupWindow.dismiss();
            }
            // Gravity LEFT|TOP makes left and top offsets from the top-left corner; the casts
            // truncate, so 99.7 gives 99.
            int left = (int) e.getRawX();
            int top = (int) e.getRawY();
            RelativeLayout rl = (RelativeLayout) this.fragment.view.findViewById(R.id.main_rel);
            this.fragment.mPopupWindow.showAtLocation(rl, Gravity.LEFT | Gravity.TOP, left, top);
        }
        return true;
    }

    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
    }
}
