/*
 * Applies the editor_f17 frame: each click decodes that drawable, merges it onto the activity's
 * base bitmap, and shows the merged image.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.evvobex.babyphotocollagemaker.R;

class FrameF17Listener implements View.OnClickListener {

    final BPCM_FramesActivity activity;

    FrameF17Listener(BPCM_FramesActivity activityframesf17listener) {
        this.activity = activityframesf17listener;

    }

    @Override
    public void onClick(View view) {
        Bitmap frame = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.editor_f17);
        // The base is always bitmap, never bit, so picking another frame starts from the same
        // input and does not layer frames.
        this.activity.bit = this.activity.merge(this.activity.bitmap, frame);
        this.activity.image.setImageBitmap(this.activity.bit);
    }
}
