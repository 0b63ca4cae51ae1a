/*
 * Applies the editor_f30 frame: on each click the drawable is decoded, merged with the activity's
 * base bitmap, and the merged image is displayed.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.evvobex.babyphotocollagemaker.R;

class FrameF30Listener implements View.OnClickListener {

    final BPCM_FramesActivity activity;

    FrameF30Listener(BPCM_FramesActivity activityframesf30listener) {
        this.activity = activityframesf30listener;

    }

    @Override
    public void onClick(View view) {
        Bitmap frame = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.editor_f30);
        // The result is kept in bit because the release in the touch comparison shows it and the
        // done step hands it on.
        this.activity.bit = this.activity.merge(this.activity.bitmap, frame);
        this.activity.image.setImageBitmap(this.activity.bit);
    }
}
