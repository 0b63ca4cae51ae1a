/*
 * An ImageView that replaces its measured size with a square one, using the same value for both
 * sides after the normal measurement pass.
 */
package com.evvobex.babyphotocollagemaker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class BPCM_CustomSquareImageView extends ImageView {

	public BPCM_CustomSquareImageView(Context context) {
		super(context);
	}

	public BPCM_CustomSquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The superclass measures first so the drawable bounds are worked out before the measured
		// size is overwritten.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = widthMeasureSpec;
		// Square: the height follows the width
		setMeasuredDimension(width, width);
	}
}
