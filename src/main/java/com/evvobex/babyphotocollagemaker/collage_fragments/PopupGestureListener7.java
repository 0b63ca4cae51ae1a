/*
 * Handles gestures on a FragmentCollageThirty cell: a double tap reopens the fragment's popup with
 * its top-left corner at the tapped screen point, and the other overridden events are only
 * reported as consumed.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;

class PopupGestureListener7 extends GestureDetector.SimpleOnGestureListener {
    final FragmentCollageThirty fragment;

    PopupGestureListener7(FragmentCollageThirty fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if (fragment.mPopupWindow != null) {
            if (fragment.mPopupWindow.isShowing()) {
                // showAtLocation does nothing while the popup is already showing, so it is closed
                // first so that it can move to the new point.
                fragment.mPopupWindow.dismiss();
            }

            // The raw screen position is used as it is.
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            RelativeLayout mainLayout = fragment.view.findViewById(R.id.main_rel);
            // With TOP|LEFT gravity, x and y are offsets from the top-left of the window, so raw
            // screen coordinates go in unchanged; main_rel only supplies the window to attach to.
            fragment.mPopupWindow.showAtLocation(mainLayout, Gravity.TOP | Gravity.LEFT, x, y);
        }

        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        super.onLongPress(event);
    }
}
