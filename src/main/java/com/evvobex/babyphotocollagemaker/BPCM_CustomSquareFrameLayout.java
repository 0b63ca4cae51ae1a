/*
 * A FrameLayout that always measures itself as a square and reports its width as both sizes when
 * its size changes, so children are laid out in a square area.
 */
package com.evvobex.babyphotocollagemaker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BPCM_CustomSquareFrameLayout extends FrameLayout {

	public BPCM_CustomSquareFrameLayout(Context context) {
		super(context);
	}

	public BPCM_CustomSquareFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The superclass pass runs first so the children still get measured before the measured
		// size is replaced by a square one.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = widthMeasureSpec;
		// Square: the height follows the width
		setMeasuredDimension(width, width);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The new width is passed in place of the new height, so code reacting to size changes
		// through the superclass sees a square.
		super.onSizeChanged(w, w, oldw, oldh);
	}
}
