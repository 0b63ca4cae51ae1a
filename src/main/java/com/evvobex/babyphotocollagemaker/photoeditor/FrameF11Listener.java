/*
 * Applies the editor_f11 frame: each click decodes that drawable, merges it onto the activity's
 * base bitmap, and shows the merged image.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.evvobex.babyphotocollagemaker.R;

class FrameF11Listener implements View.OnClickListener {

    final BPCM_FramesActivity activity;

    FrameF11Listener(BPCM_FramesActivity activityframesf11listener) {
        this.activity = activityframesf11listener;

    }

    @Override
    public void onClick(View view) {
        Bitmap frame = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.editor_f11);
        // The base passed in is always bitmap, never bit, so switching frames starts from the same
        // input instead of the last framed result.
        this.activity.bit = this.activity.merge(this.activity.bitmap, frame);
        this.activity.image.setImageBitmap(this.activity.bit);
    }
}
