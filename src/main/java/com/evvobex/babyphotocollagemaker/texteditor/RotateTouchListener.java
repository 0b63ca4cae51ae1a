/*
 * Rotates the parent of the touched handle so it follows the finger around its own center. On down
 * it records the parent's screen center in cX and cY, and the offset dAngle between the view's
 * rotation and the finger's angle. Each move sets the rotation to the finger's current angle plus
 * that offset, so the view does not jump when the touch starts. Listener callbacks bracket the
 * gesture, with onEdit "gone" on down and "view" on up.
 */
package com.evvobex.babyphotocollagemaker.texteditor;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

class RotateTouchListener implements View.OnTouchListener {
    final AutofitTextRel autofitTextRel;

    RotateTouchListener(AutofitTextRel autofitTextRel) {
        this.autofitTextRel = autofitTextRel;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (autofitTextRel.listener != null) {
                    autofitTextRel.listener.onRotateDown(autofitTextRel);
                }
                Rect rect = new Rect();
                ((View) v.getParent()).getGlobalVisibleRect(rect);
                autofitTextRel.cX = rect.exactCenterX();
                autofitTextRel.cY = rect.exactCenterY();
                autofitTextRel.vAngle = ((View) v.getParent()).getRotation();
                // Gives, in degrees, the angle of the vector from the touch point to the center. A
                // touch straight left of the center gives atan2(0, positive), which is 0.
                autofitTextRel.tAngle =
                        Math.atan2(autofitTextRel.cY - event.getRawY(),
                                autofitTextRel.cX - event.getRawX()) * 180.0 / Math.PI;
                // Example: with the view at 30 degrees and the touch starting at 90, dAngle is
                // -60; a move to 120 then sets the rotation to 120 - 60 = 60 degrees.
                autofitTextRel.dAngle = autofitTextRel.vAngle - autofitTextRel.tAngle;
                if (autofitTextRel.listener != null) {
                    autofitTextRel.listener.onEdit(autofitTextRel, "gone");
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (autofitTextRel.listener != null) {
                    autofitTextRel.listener.onRotateMove(autofitTextRel);
                }
                autofitTextRel.angle =
                        Math.atan2(autofitTextRel.cY - event.getRawY(),
                                autofitTextRel.cX - event.getRawX()) * 180.0 / Math.PI;
                ((View) v.getParent()).setRotation((float) (autofitTextRel.angle + autofitTextRel.dAngle));
                ((View) v.getParent()).invalidate();
                ((View) v.getParent()).requestLayout();
                break;

            case MotionEvent.ACTION_UP:
                if (autofitTextRel.listener != null) {
                    autofitTextRel.listener.onEdit(autofitTextRel, "view");
                }
                if (autofitTextRel.listener != null) {
                    autofitTextRel.listener.onRotateUp(autofitTextRel);
                }
                break;
        }
        // Returns true for every action so this handle keeps receiving the rest of the gesture.
        return true;
    }
}
