/*
 * Applies the editor_f13 frame: each click decodes that drawable, merges it onto the activity's
 * base bitmap, and puts the merged image on screen.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.evvobex.babyphotocollagemaker.R;

class FrameF13Listener implements View.OnClickListener {

    final BPCM_FramesActivity activity;

    FrameF13Listener(BPCM_FramesActivity activityframesf13listener) {
        this.activity = activityframesf13listener;

    }

    @Override
    public void onClick(View view) {
        Bitmap frame = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.editor_f13);
        // Merging from bitmap rather than bit means a new frame choice replaces the previous one
        // instead of building on it.
        this.activity.bit = this.activity.merge(this.activity.bitmap, frame);
        this.activity.image.setImageBitmap(this.activity.bit);
    }
}
