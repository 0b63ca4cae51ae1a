/*
 * Shows the fragment's popup at the spot of a double tap, dismissing a visible popup beforehand so
 * it jumps to the new location. A fragment without a popup gets no reaction, though the tap is
 * still reported handled.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;

class DoubleTapPopupListener4 extends GestureDetector.SimpleOnGestureListener {

    /**
     * Outer instance.
     */
    final FragmentCollageTwentyNine fragment;

    DoubleTapPopupListener4(FragmentCollageTwentyNine f) {
        fragment = f;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // Consumes every event that falls inside the double-tap sequence.
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {

        if (fragment.mPopupWindow != null) {

            if (fragment.mPopupWindow.isShowing()) {
                fragment.mPopupWindow.dismiss();
            }

            // The casts truncate toward zero, so raw (301.4, 77.9) becomes (301, 77).
            final int x = (int) e.getRawX();
            final int y = (int) e.getRawY();

            RelativeLayout container = (RelativeLayout) fragment.view.findViewById(R.id.main_rel);
            // The popup is placed from the top-left, at the raw tap position, which is
            // already in screen coordinates.
            fragment.mPopupWindow
                    .showAtLocation(container, Gravity.TOP | Gravity.LEFT, x, y);
        }
        return true;
    }

    /**
     * Reporting each down as handled keeps later gesture events coming to a touch listener that
     * returns this result.
     */
    @Override
    public boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
    }
}
