/*
 * Opens the fragment's popup wherever a double tap lands, hiding a visible popup first so it
 * reappears there. Events are reported handled even when no popup exists.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;

class DoubleTapPopupListener3 extends GestureDetector.SimpleOnGestureListener {
    final FragmentCollageThirtyThree fragment;

    DoubleTapPopupListener3(FragmentCollageThirtyThree fragmentCollageThirtyThree) {
        fragment = fragmentCollageThirtyThree;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (fragment.mPopupWindow != null) {
            if (fragment.mPopupWindow.isShowing()) {
                fragment.mPopupWindow.dismiss();
            }
            // Casting drops the fraction, so a raw point of (88.6, 512.9) gives (88, 512).
            int poX = (int) (e.getRawX());
            int poY = (int) (e.getRawY());
            // The lookup needs main_rel to be a RelativeLayout or the cast fails.
            RelativeLayout linear1 = (RelativeLayout) fragment.view.findViewById(R.id.main_rel);
            // Shown at the raw tap coordinates, which are already screen coordinates.
            fragment.mPopupWindow.showAtLocation(linear1, Gravity.TOP | Gravity.LEFT, poX, poY);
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

    /**
     * Returning true for each down event keeps the gesture's later events flowing to a touch
     * listener that returns the detector's result.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }
}
