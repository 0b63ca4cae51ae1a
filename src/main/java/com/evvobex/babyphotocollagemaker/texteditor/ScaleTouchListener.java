/*
 * Resizes an AutofitTextRel around its center while its scale handle is dragged. Down records the
 * touch point, size and margins in the view's base and marg fields. Each move measures the drag
 * from that point in the view's rotated frame, grows width and height by twice that amount and
 * moves the left and top margins back by it, so the center stays put. Up stores the final size in
 * wi and he.
 */
package com.evvobex.babyphotocollagemaker.texteditor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Resizes the AutofitTextRel while being dragged
 */
class ScaleTouchListener implements View.OnTouchListener {
    final AutofitTextRel autofitTextRel;

    ScaleTouchListener(AutofitTextRel autofitTextRel) {
        this.autofitTextRel = autofitTextRel;
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) autofitTextRel.getLayoutParams();

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                autofitTextRel.invalidate();
                autofitTextRel.basex = x;
                autofitTextRel.basey = y;
                autofitTextRel.basew = autofitTextRel.getWidth();
                autofitTextRel.baseh = autofitTextRel.getHeight();

                int[] location = new int[2];
                autofitTextRel.getLocationOnScreen(location);
                autofitTextRel.margl = parms.leftMargin;
                autofitTextRel.margt = parms.topMargin;
                if (autofitTextRel.listener != null) {
                    autofitTextRel.listener.onScaleDown(autofitTextRel);
                }
                break;
            case MotionEvent.ACTION_UP:
                autofitTextRel.wi = autofitTextRel.getLayoutParams().width;
                autofitTextRel.he = autofitTextRel.getLayoutParams().height;
                if (autofitTextRel.listener != null) {
                    autofitTextRel.listener.onScaleUp(autofitTextRel);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (autofitTextRel.listener != null) {
                    autofitTextRel.listener.onScaleMove(autofitTextRel);
                }
                // The drag is split into a distance and an angle, and the view's rotation is
                // subtracted so newX and newY lie along the view's own axes. A drag 30 pixels to
                // the right on an unrotated view gives angle 0, newX 30 and newY 0.
                float angle = (float) Math.toDegrees(Math.atan2(y - autofitTextRel.basey, x - autofitTextRel.basex));
                if (angle < 0) angle = angle + 360;
                int xDiff = (x - autofitTextRel.basex);
                int yDiff = (y - autofitTextRel.basey);
                double distance = Math.sqrt(xDiff * xDiff + yDiff * yDiff);

                int newX = (int) (distance * Math.cos(Math.toRadians((angle - autofitTextRel.getRotation()))));
                int newY = (int) (distance
                        * Math.sin(Math.toRadians((angle - autofitTextRel.getRotation()))));

                // Each side moves by the drag, so the size changes by twice it: with newX 30,
                // width becomes basew + 60 and leftMargin becomes margl - 30, which keeps the
                // center fixed. A dimension that would not exceed minSize keeps its old value, so
                // dragging inward stops at that limit.
                int nW = autofitTextRel.basew + (newX * 2);
                int nH = autofitTextRel.baseh + (newY * 2);
                if (nW > autofitTextRel.minSize) {
                    parms.width = nW;
                    parms.leftMargin = autofitTextRel.margl - newX;
                }
                if (nH > autofitTextRel.minSize) {
                    parms.height = nH;
                    parms.topMargin = autofitTextRel.margt - newY;

                }
                autofitTextRel.setLayoutParams(parms);
                // With a drawable background, wi and he are updated on every move so that
                // setBgDrawable redraws the drawable at the new size. A bgDrawable of "0" skips
                // this step.
                if (!autofitTextRel.bgDrawable.equals("0")) {
                    autofitTextRel.wi = autofitTextRel.getLayoutParams().width;
                    autofitTextRel.he = autofitTextRel.getLayoutParams().height;
                    autofitTextRel.setBgDrawable(autofitTextRel.bgDrawable);
                }
                break;
        }
        return true;
    }
}
