/*
 * Double-tap listener for FragmentCollageFourtyTwo. It closes the fragment's popup if it is
 * showing, then reopens it at the tap point, anchored on main_rel. With a null popup it shows
 * nothing, but it still reports the tap as handled.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;

class PopupGestureListener5 extends GestureDetector.SimpleOnGestureListener{

        final FragmentCollageFourtyTwo fragment;

        PopupGestureListener5(FragmentCollageFourtyTwo fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {

            if (fragment.mPopupWindow != null) {
                // Without this dismissal, showAtLocation would be ignored for a popup already on
                // screen.
                if (fragment.mPopupWindow.isShowing()) {
                    fragment.mPopupWindow.dismiss();
                }
                // The position is the raw screen coordinate.
                int x = (int) e.getRawX();
                int y = (int) e.getRawY();

                // Without an explicit cast, the generic findViewById result is still cast on
                // assignment, so a non-RelativeLayout view would throw ClassCastException.
                RelativeLayout lay = fragment.view.findViewById(R.id.main_rel);

                fragment.mPopupWindow.showAtLocation(lay,
                        Gravity.TOP | Gravity.LEFT, x, y);

            }
            return true;
        }
        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return true;
        }

     @Override
        public boolean onDown(MotionEvent event) {
        return true;
    }

        @Override
        public void onLongPress(MotionEvent e) {

            super.onLongPress(e);
        }

}
