/*
 * Handles gestures on a FragmentCollageThirtyEight cell. A double tap moves the fragment's popup
 * to the tapped screen point, closing it first if it is open. The down and double-tap events are
 * claimed with true, and a long press goes to the default handler.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;

class PopupGestureListener8 extends GestureDetector.SimpleOnGestureListener {
    final FragmentCollageThirtyEight fragmentCollageThirtyEight;

    PopupGestureListener8(FragmentCollageThirtyEight fragmentCollageThirtyEight) {
        this.fragmentCollageThirtyEight = fragmentCollageThirtyEight;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // If the fragment has not created its popup, the double tap changes nothing but is still
        // reported as handled.
        if (this.fragmentCollageThirtyEight.mPopupWindow != null) {
            if (this.fragmentCollageThirtyEight.mPopupWindow.isShowing()) {
                // The popup is dismissed before it is shown again because a popup that is already
                // showing is not repositioned by showAtLocation.
                this.fragmentCollageThirtyEight.mPopupWindow.dismiss();
            }

            int X = (int) e.getRawX();
            int Y = (int) e.getRawY();
            RelativeLayout f1 = (RelativeLayout) this.fragmentCollageThirtyEight.view.findViewById(R.id.main_rel);
            // The popup is shown at the raw screen coordinates.
            this.fragmentCollageThirtyEight.mPopupWindow.showAtLocation(f1, Gravity.TOP | Gravity.LEFT, X, Y);
        }

        // Returning true marks the double tap as consumed, whether or not a popup existed.
        return true;

    }

    @Override
    public boolean onDown(MotionEvent arg0) {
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
