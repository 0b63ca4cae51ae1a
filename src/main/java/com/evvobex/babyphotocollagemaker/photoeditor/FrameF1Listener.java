/*
 * Applies the editor_f1 frame: on each click the drawable is decoded, merged over the activity's
 * base bitmap, and the merged image is displayed.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.evvobex.babyphotocollagemaker.R;

class FrameF1Listener implements View.OnClickListener {

    final BPCM_FramesActivity activity;

    FrameF1Listener(BPCM_FramesActivity activityframesf1listener) {
        this.activity = activityframesf1listener;

    }

    @Override
    public void onClick(View view) {
        Bitmap frame = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.editor_f1);
        // The result is stored in bit because FramesTouchListener shows it on release and the done
        // path hands it to the editor.
        this.activity.bit = this.activity.merge(this.activity.bitmap, frame);
        this.activity.image.setImageBitmap(this.activity.bit);
    }
}
