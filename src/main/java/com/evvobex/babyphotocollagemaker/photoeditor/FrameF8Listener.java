/*
 * Applies the editor_f8 frame: on each click the drawable is decoded, merged over the activity's
 * base bitmap, and the result is displayed.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.evvobex.babyphotocollagemaker.R;

class FrameF8Listener implements View.OnClickListener {

    final BPCM_FramesActivity activity;

    FrameF8Listener(BPCM_FramesActivity activityframesf8listener) {
        this.activity = activityframesf8listener;

    }

    @Override
    public void onClick(View view) {
        Bitmap frame = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.editor_f8);
        // The result is stored in bit because the touch release shows it and the done path
        // publishes it.
        this.activity.bit = this.activity.merge(this.activity.bitmap, frame);
        this.activity.image.setImageBitmap(this.activity.bit);
    }
}
