/*
 * Applies the editor_f3 frame: each click decodes that drawable, merges it onto the activity's
 * base bitmap, and shows the merged image.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.evvobex.babyphotocollagemaker.R;

class FrameF3Listener implements View.OnClickListener {

    final BPCM_FramesActivity activity;

    FrameF3Listener(BPCM_FramesActivity activityframesf3listener) {
        this.activity = activityframesf3listener;

    }

    @Override
    public void onClick(View view) {
        Bitmap frame = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.editor_f3);
        // The base passed in is bitmap, not bit, so each frame choice starts from the same input
        // rather than the last framed result.
        this.activity.bit = this.activity.merge(this.activity.bitmap, frame);
        this.activity.image.setImageBitmap(this.activity.bit);
    }
}
