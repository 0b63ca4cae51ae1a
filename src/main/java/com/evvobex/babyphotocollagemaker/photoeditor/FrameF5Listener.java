/*
 * Applies the editor_f5 frame: each click decodes that drawable, merges it onto the activity's
 * base bitmap, and shows the merged image.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.evvobex.babyphotocollagemaker.R;

class FrameF5Listener implements View.OnClickListener {

    final BPCM_FramesActivity activity;

    FrameF5Listener(BPCM_FramesActivity activityframesf5listener) {
        this.activity = activityframesf5listener;

    }

    @Override
    public void onClick(View view) {
        Bitmap frame = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.editor_f5);
        // The base is always bitmap, never bit, so switching frames starts from the same input
        // instead of stacking on the last result.
        this.activity.bit = this.activity.merge(this.activity.bitmap, frame);
        this.activity.image.setImageBitmap(this.activity.bit);
    }
}
