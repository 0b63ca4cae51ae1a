/*
 * Double-tap listener for FragmentCollageSeventeen. It closes the fragment's popup if it is
 * showing, then reopens it at the raw tap position. Unlike the fragment's other members, it looks
 * up main_rel through rootView.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;

class PopupGestureListener6 extends GestureDetector.SimpleOnGestureListener {
    final FragmentCollageSeventeen fragment;

    PopupGestureListener6(FragmentCollageSeventeen fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (this.fragment.mPopupWindow != null) {
            // The popup is closed first, because showAtLocation does nothing while it is already
            // showing.
            if (this.fragment.mPopupWindow.isShowing()) {
                this.fragment.mPopupWindow.dismiss();
            }
            // The casts drop any fraction of the raw coordinates, so 310.6 gives 310.
            int x = (int) e.getRawX();
            int y = (int) e.getRawY();
            RelativeLayout main = (RelativeLayout) this.fragment.rootView.findViewById(R.id.main_rel);
            this.fragment.mPopupWindow.showAtLocation(main, Gravity.TOP | Gravity.LEFT, x, y);
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
    }
}
