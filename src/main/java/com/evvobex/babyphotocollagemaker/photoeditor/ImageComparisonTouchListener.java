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
            // 0 is ACTION_DOWN and 1 is ACTION_UP; other actions, including cancel, leave the
            // image as is.
            case 0:
                this.activity.image.setImageBitmap(this.activity.bitmap);
                break;
            case 1:
                this.activity.image.setImageBitmap(this.activity.bit);
                break;
        }
        // Returning true consumes the down event, which is needed to receive the matching up
        // event.
        return true;
    }
}
