/*
 * Applies the editor_f14 frame: on each click the drawable is decoded, merged onto the activity's
 * base bitmap, and the merged image is displayed.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.evvobex.babyphotocollagemaker.R;

class FrameF14Listener implements View.OnClickListener {

    final BPCM_FramesActivity activity;

    FrameF14Listener(BPCM_FramesActivity activityframesf14listener) {
        this.activity = activityframesf14listener;

    }

    @Override
    public void onClick(View view) {
        Bitmap frame = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.editor_f14);
        // The result is stored in bit because the touch comparison shows it on release and the
        // done button hands it on.
        this.activity.bit = this.activity.merge(this.activity.bitmap, frame);
        this.activity.image.setImageBitmap(this.activity.bit);
    }
}
