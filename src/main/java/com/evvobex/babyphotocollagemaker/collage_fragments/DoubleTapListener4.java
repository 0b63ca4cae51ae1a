/*
 * Shows the fragment's popup at the screen point of a double tap, first dismissing it when already
 * visible so it moves to the new spot. Down and double-tap events are all reported handled.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;

class DoubleTapListener4 extends GestureDetector.SimpleOnGestureListener {
    final FragmentCollageTwentyFive fragment;

    DoubleTapListener4(FragmentCollageTwentyFive fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (this.fragment.mPopupWindow != null) {
            if (this.fragment.mPopupWindow.isShowing()) {
                this.fragment.mPopupWindow.dismiss();
            }
            // Raw coordinates are screen-based, and the casts truncate (120.9, 640.3) to (120,
            // 640).
            int x = (int) e.getRawX();
            int y = (int) e.getRawY();
            // This fragment exposes its layout as rootView, which must hold main_rel as a
            // RelativeLayout or the cast throws.
            RelativeLayout mainLayout = (RelativeLayout) this.fragment.rootView.findViewById(R.id.main_rel);
            this.fragment.mPopupWindow.showAtLocation(mainLayout, Gravity.TOP | Gravity.LEFT, x, y);
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
    }

    @Override
    public boolean onDown(MotionEvent ev) {
        return true;
    }
}
