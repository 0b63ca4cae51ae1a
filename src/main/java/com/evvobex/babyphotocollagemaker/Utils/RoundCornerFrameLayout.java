package com.evvobex.babyphotocollagemaker.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A collage cell that clips its photo to a rounded rectangle. The radius is in pixels, as given
 * (the slider value or R.integer.default_radus); 0 gives square corners.
 */
public class RoundCornerFrameLayout extends FrameLayout {
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private int cornerRadius;

    public RoundCornerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (cornerRadius <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        int saved = canvas.save();
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(clip);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
