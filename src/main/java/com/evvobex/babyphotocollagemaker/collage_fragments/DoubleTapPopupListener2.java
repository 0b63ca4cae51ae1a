/*
 * Double-tap handler that shows the fragment's popup at the tap point, dismissing a visible one
 * first so it reappears at the new spot. When no popup has been built, the tap is still reported
 * handled but has no effect.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;

final class DoubleTapPopupListener2 extends GestureDetector.SimpleOnGestureListener {
    final FragmentCollageNineteen fragment;

    DoubleTapPopupListener2(FragmentCollageNineteen nineteen) {
        this.fragment = nineteen;
    }


    public boolean onDoubleTap(MotionEvent e) {
        if (this.fragment.mPopupWindow != null) {
            if (this.fragment.mPopupWindow.isShowing()) {
                this.fragment.mPopupWindow.dismiss();
            }
            int rawX = (int) e.getRawX();
            int rawY = (int) e.getRawY();
            // main_rel must be a RelativeLayout inside the fragment's view, else the cast throws.
            RelativeLayout parent = (RelativeLayout) this.fragment.view.findViewById(R.id.main_rel);
            // The raw touch point is already a screen position. Example: location (0,200) and
            // raw (100,300) show the popup at (100,300).
            this.fragment.mPopupWindow.showAtLocation(parent, Gravity.TOP | Gravity.LEFT, rawX, rawY);
        }
        return true;
    }

    /**
     * Accepting each down event lets a touch listener that returns this result go on to receive
     * the second tap.
     */
    public boolean onDown(MotionEvent e) {
        return true;
    }

    public boolean onDoubleTapEvent(MotionEvent e) {
        return true;
    }

    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
    }

}
