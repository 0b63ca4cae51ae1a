/*
 * Double-tap listener for FragmentCollageFourtySix. On a double tap, it closes the fragment's
 * popup if open and shows it again at the tap's raw screen position, with main_rel as the anchor.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;

class PopupGestureListener4 extends GestureDetector.SimpleOnGestureListener{

    final FragmentCollageFourtySix fragment;

    PopupGestureListener4(FragmentCollageFourtySix fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if (fragment.mPopupWindow != null) {

            // The dismissal lets the popup move, since showAtLocation has no effect while it is
            // already showing.
            if (fragment.mPopupWindow.isShowing()) {
                fragment.mPopupWindow.dismiss();
            }
            // The int casts truncate the raw float coordinates.
            int OFFSET_X = (int) event.getRawX();
            int OFFSET_Y = (int) event.getRawY();
            RelativeLayout mainrl = (RelativeLayout) fragment.view.findViewById(R.id.main_rel);
            fragment.mPopupWindow.showAtLocation(mainrl, Gravity.TOP | Gravity.LEFT, OFFSET_X, OFFSET_Y);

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
