/*
 * Applies the editor_f15 frame: each click decodes that drawable, merges it with the activity's
 * base bitmap, and shows the merged image.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.evvobex.babyphotocollagemaker.R;

class FrameF15Listener implements View.OnClickListener {

    final BPCM_FramesActivity activity;

    FrameF15Listener(BPCM_FramesActivity activityframesf15listener) {
        this.activity = activityframesf15listener;

    }

    @Override
    public void onClick(View view) {
        Bitmap frame = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.editor_f15);
        // The base passed in is bitmap, not bit, so each frame choice is composed from the same
        // input rather than the previous result.
        this.activity.bit = this.activity.merge(this.activity.bitmap, frame);
        this.activity.image.setImageBitmap(this.activity.bit);
    }
}
