/*
 * Applies the editor_f7 frame: each click decodes that drawable, merges it onto the activity's
 * base bitmap, and puts the merged image on screen.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.evvobex.babyphotocollagemaker.R;

class FrameF7Listener implements View.OnClickListener {

    final BPCM_FramesActivity activity;

    FrameF7Listener(BPCM_FramesActivity activityframesf7listener) {
        this.activity = activityframesf7listener;

    }

    @Override
    public void onClick(View view) {
        Bitmap frame = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.editor_f7);
        // Merging from bitmap rather than bit means a new frame replaces the previous choice
        // instead of building on it.
        this.activity.bit = this.activity.merge(this.activity.bitmap, frame);
        this.activity.image.setImageBitmap(this.activity.bit);
    }
}
