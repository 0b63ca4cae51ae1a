/*
 * Applies the editor_f16 frame: on each click the drawable is decoded, merged onto the activity's
 * base bitmap, and the merged result is displayed.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.evvobex.babyphotocollagemaker.R;

class FrameF16Listener implements View.OnClickListener {

    final BPCM_FramesActivity activity;

    FrameF16Listener(BPCM_FramesActivity activityframesf16listener) {
        this.activity = activityframesf16listener;

    }

    @Override
    public void onClick(View view) {
        Bitmap frame = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.editor_f16);
        // The result is kept in bit because that is what the touch release shows and what the done
        // step publishes.
        this.activity.bit = this.activity.merge(this.activity.bitmap, frame);
        this.activity.image.setImageBitmap(this.activity.bit);
    }
}
