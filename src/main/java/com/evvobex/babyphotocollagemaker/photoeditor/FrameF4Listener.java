/*
 * Applies the editor_f4 frame: on each click the drawable is decoded, merged over the activity's
 * base bitmap, and the result is displayed.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.evvobex.babyphotocollagemaker.R;

class FrameF4Listener implements View.OnClickListener {

    final BPCM_FramesActivity activity;

    FrameF4Listener(BPCM_FramesActivity activityframesf4listener) {
        this.activity = activityframesf4listener;

    }

    @Override
    public void onClick(View view) {
        Bitmap frame = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.editor_f4);
        // The result is stored in bit because that is what the touch release restores and what the
        // done button publishes.
        this.activity.bit = this.activity.merge(this.activity.bitmap, frame);
        this.activity.image.setImageBitmap(this.activity.bit);
    }
}
