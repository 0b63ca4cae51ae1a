/*
 * Applies the editor_f6 frame: on each click the drawable is decoded, merged with the activity's
 * base bitmap, and the merged image is displayed.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.evvobex.babyphotocollagemaker.R;

class FrameF6Listener implements View.OnClickListener {

    final BPCM_FramesActivity activity;

    FrameF6Listener(BPCM_FramesActivity activityframesf6listener) {
        this.activity = activityframesf6listener;

    }

    @Override
    public void onClick(View view) {
        Bitmap frame = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.editor_f6);
        // The result is kept in bit because FramesTouchListener shows it on release and the done
        // step hands it to the editor.
        this.activity.bit = this.activity.merge(this.activity.bitmap, frame);
        this.activity.image.setImageBitmap(this.activity.bit);
    }
}
