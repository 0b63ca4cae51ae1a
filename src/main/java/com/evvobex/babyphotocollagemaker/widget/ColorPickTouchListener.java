/*
 * On touch down and move, reads the colour under the finger from the dialog's bitmap, stores it in
 * the dialog and shows it as the background of a preview image.
 */
package com.evvobex.babyphotocollagemaker.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class ColorPickTouchListener implements View.OnTouchListener {
    final ColorPickerDialog dialog;
    final ImageView img_putcolor;

    ColorPickTouchListener(ColorPickerDialog colorPickerDialog, ImageView imageView) {
        this.dialog = colorPickerDialog;
        this.img_putcolor = imageView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Down and move: sample the bitmap pixel under the finger
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.dialog.initialX = motionEvent.getX();
                this.dialog.initialY = motionEvent.getY();
                try {
                    // The float-to-int cast drops the fraction, so x = 12.7 reads column 12.
                    // getPixel throws IllegalArgumentException outside the bitmap, for example at
                    // x = -3 or at x equal to the width.
                    this.dialog.pixel = this.dialog.bitmap.getPixel((int) this.dialog.initialX, (int) this.dialog.initialY);
                    this.img_putcolor.setBackgroundColor(this.dialog.pixel);
                    break;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    // After a miss the preview keeps its last colour, but pixel becomes 0, and a
                    // confirm would pass that 0 on.
                    this.dialog.pixel = 0;
                    break;
                }
            case MotionEvent.ACTION_MOVE:
                this.dialog.initialX = motionEvent.getX();
                this.dialog.initialY = motionEvent.getY();
                try {
                    this.dialog.pixel = this.dialog.bitmap.getPixel((int) this.dialog.initialX, (int) this.dialog.initialY);
                    this.img_putcolor.setBackgroundColor(this.dialog.pixel);
                    break;
                } catch (IllegalArgumentException e2) {
                    e2.printStackTrace();
                    this.dialog.pixel = 0;
                    break;
                }
        }
        // Returning true for every action keeps the later move events coming to this listener.
        return true;
    }
}
