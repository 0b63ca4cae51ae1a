/*
 * Applies the editor_f2 frame: each click decodes that drawable, merges it onto the activity's
 * base bitmap, and puts the result on screen.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.evvobex.babyphotocollagemaker.R;

class FrameF2Listener implements View.OnClickListener {

    final BPCM_FramesActivity activity;

    FrameF2Listener(BPCM_FramesActivity activityframesf2listener) {
        this.activity = activityframesf2listener;

    }

    @Override
    public void onClick(View view) {
        Bitmap frame = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.editor_f2);
        // Merging from bitmap instead of bit means the new frame replaces the previous choice
        // rather than being added on top of it.
        this.activity.bit = this.activity.merge(this.activity.bitmap, frame);
        this.activity.image.setImageBitmap(this.activity.bit);
    }
}
