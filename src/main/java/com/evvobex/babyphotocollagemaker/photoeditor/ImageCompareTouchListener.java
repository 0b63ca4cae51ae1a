/*
 * Lets the user compare before and after while holding the view: pressing shows the activity's
 * shared original bitmap, and releasing shows the shared edited bitmap again.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.MotionEvent;
import android.view.View;

class  ImageCompareTouchListener implements View.OnTouchListener {
	final BPCM_PhotoEditorActivity activity;

	ImageCompareTouchListener(BPCM_PhotoEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Moves and other actions change nothing. Returning true consumes every event, so the
		// release after a press still reaches this listener.
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				activity.image.setImageBitmap(BPCM_PhotoEditorActivity.edBitmap);
				break;
			case MotionEvent.ACTION_DOWN:
				activity.image.setImageBitmap(BPCM_PhotoEditorActivity.bitmap);
				break;
			default:
				break;
		}
		return true;
	}
}
