package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.MotionEvent;
import android.view.View;

class ImageComparisonTouchListener implements View.OnTouchListener {
    final BPCM_OverlaysActivity activity;

    ImageComparisonTouchListener(BPCM_OverlaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Show the original while pressed, the edited image on release
        switch (event.getAction()) {
            // Other actions, including cancel, leave the image as is.
            case MotionEvent.ACTION_DOWN:
                this.activity.image.setImageBitmap(this.activity.bitmap);
                break;
            case MotionEvent.ACTION_UP:
                this.activity.image.setImageBitmap(this.activity.bit);
                break;
        }
        // Returning true consumes the down event, which is needed to receive the matching up
        // event.
        return true;
    }
}
