/*
 * Applies the editor_f12 frame: on each click the drawable is decoded, merged over the activity's
 * base bitmap, and the merged result is displayed.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.evvobex.babyphotocollagemaker.R;

class FrameF12Listener implements View.OnClickListener {

    final BPCM_FramesActivity activity;

    FrameF12Listener(BPCM_FramesActivity activityframesf12listener) {
        this.activity = activityframesf12listener;

    }

    @Override
    public void onClick(View view) {
        Bitmap frame = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.editor_f12);
        // The result is kept in bit because FramesTouchListener shows it on release and the done
        // step hands it on.
        this.activity.bit = this.activity.merge(this.activity.bitmap, frame);
        this.activity.image.setImageBitmap(this.activity.bit);
    }
}
