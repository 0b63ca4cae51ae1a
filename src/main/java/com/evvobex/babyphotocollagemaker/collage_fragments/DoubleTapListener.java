/*
 * Turns a double tap on a collage photo into showing the fragment's popup at the finger's screen
 * position. When a popup is already showing, it is closed first and then shown again at the new
 * point. Nothing is shown while the popup does not exist yet, which is the case until the fragment
 * finishes setting up its view.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;

/** @noinspection ALL*/
class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {

    final FragmentCollageEighteen fragmentCollageEighteen;

    DoubleTapListener(FragmentCollageEighteen fragmentCollageEighteen) {
        this.fragmentCollageEighteen = fragmentCollageEighteen;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        // Returning true reports the down event as consumed, so the detector goes on to track the
        // taps that follow.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress( e );
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // The popup is built at the end of onViewCreated, so a double tap before then is swallowed
        // without showing anything.
        if (
                fragmentCollageEighteen.mPopupWindow != null ) {
            if ( fragmentCollageEighteen.mPopupWindow.isShowing()) {
                fragmentCollageEighteen.mPopupWindow.dismiss();
            }
            int x = (int) e.getRawX();
            int y = (int) e.getRawY();
            // main_rel is only the anchor window for showAtLocation; with TOP|LEFT gravity, x and
            // y place the popup relative to the screen.
            RelativeLayout rl = (RelativeLayout) fragmentCollageEighteen.view.findViewById(R.id.main_rel);
            // The popup's top-left corner goes to the raw touch point, which is already in
            // screen coordinates.
            fragmentCollageEighteen.mPopupWindow.showAtLocation(rl, Gravity.TOP | Gravity.LEFT, x, y);
        }
        return true;
    }
}
