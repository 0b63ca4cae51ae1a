package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;

/**
 * Opens the slot popup on a double tap on an image that has gestures attached.
 */
class PopupDoubleTapListener extends GestureDetector.SimpleOnGestureListener {
	final FragmentCollageFourtyFive fragment;

	PopupDoubleTapListener(FragmentCollageFourtyFive fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		// Dismisses first, so a second double tap moves the popup to the new spot instead of
		// leaving it where it was.
		if (fragment.mPopupWindow != null) {
			if (fragment.mPopupWindow.isShowing()) {
				fragment.mPopupWindow.dismiss();
			}
			int x = (int) e.getRawX();
			int y = (int) e.getRawY();
			RelativeLayout moveObject = (RelativeLayout) fragment.view.findViewById(R.id.main_rel);
			// The raw point is already in screen coordinates and is used as is. Example: a tap at
			// 100,400 with main_rel at 0,200 shows the popup at 100,400.
			fragment.mPopupWindow.showAtLocation(moveObject, Gravity.TOP | Gravity.LEFT, x,
					y);
		}
		return true;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Returning true claims the down event, so the detector keeps seeing the sequence and the
		// second tap registers.
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		super.onLongPress(e);
	}
}
