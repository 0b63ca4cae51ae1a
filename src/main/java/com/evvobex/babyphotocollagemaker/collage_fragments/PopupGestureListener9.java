/*
 * Handles gestures on a FragmentCollageThirtyTwo cell in the same way as its sibling listeners. A
 * double tap closes any open popup of the fragment and shows it again at the raw screen point of
 * the tap. The down and double-tap events return true.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;

class PopupGestureListener9 extends GestureDetector.SimpleOnGestureListener {
    final FragmentCollageThirtyTwo fragment;

    PopupGestureListener9(FragmentCollageThirtyTwo fragment) {
        super();

        this.fragment = fragment;
    }

    public boolean onDoubleTap(MotionEvent event) {
        // A null popup skips the whole move, and the result stays true.
        if (this.fragment.mPopupWindow != null) {
            if (this.fragment.mPopupWindow.isShowing()) {
                // This closes an already showing popup so that the next showAtLocation places it
                // at the new point instead of being ignored.
                this.fragment.mPopupWindow.dismiss();
            }

            int x1 = (int) event.getRawX();
            int y1 = (int) event.getRawY();
            RelativeLayout mainView = (RelativeLayout) this.fragment.view.findViewById(R.id.main_rel);
            // The raw touch point is already a screen position.
            this.fragment.mPopupWindow.showAtLocation(mainView, Gravity.TOP | Gravity.LEFT, x1, y1);
        }

        return true;
    }

    public boolean onDoubleTapEvent(MotionEvent event) {
        return true;
    }

    public boolean onDown(MotionEvent event) {
        return true;
    }

    public void onLongPress(MotionEvent event) {
        super.onLongPress(event);
    }
}
