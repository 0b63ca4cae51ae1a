/*
 * Gesture callbacks that open the popup menu of FragmentCollageThirtyOne where a double tap lands.
 * onDown returns true so the detector keeps following the touch and can see the second tap, and
 * onDoubleTapEvent consumes the rest of that gesture. Nothing opens while mPopupWindow is still
 * null.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;

class DoubleTapListener3 extends GestureDetector.SimpleOnGestureListener {
        final FragmentCollageThirtyOne fragment;

        DoubleTapListener3(FragmentCollageThirtyOne fragment) {
            this.fragment = fragment;
        }

        /**
         * A popup that is already showing is dismissed first, so it reappears at the new tap.
         */
        @Override
        public boolean onDoubleTap(MotionEvent event) {
            // A null popup means it is not built yet; the tap is still reported as handled.
            if (fragment.mPopupWindow != null) {
                if (fragment.mPopupWindow.isShowing()) {
                    fragment.mPopupWindow.dismiss();
                }
                int scrX = (int) event.getRawX();
                int scrY = (int) event.getRawY();
                // main_rel only supplies the window for showAtLocation. With TOP|LEFT gravity the
                // popup's top-left corner lands on the tap.
                RelativeLayout main_rel = fragment.rootView.findViewById(R.id.main_rel);
                // The position is the tap's raw screen point.
                fragment.mPopupWindow.showAtLocation(main_rel, Gravity.TOP | Gravity.LEFT, scrX, scrY);
            }
            return true;
        }

        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // The default implementation does nothing, so a long press has no effect.
            super.onLongPress(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent event) {
            return true;
        }
    }
