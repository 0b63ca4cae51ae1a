/*
 * Applies the editor_o9 overlay: the drawable is decoded, merged onto the base bitmap at the
 * activity's current alpha, displayed, and the seek control is made visible.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.graphics.BitmapFactory;
import android.view.View;

import com.evvobex.babyphotocollagemaker.R;

class OverlayO9Listener implements View.OnClickListener {

    final BPCM_OverlaysActivity activity;

    OverlayO9Listener(BPCM_OverlaysActivity activityo9listener) {
        this.activity = activityo9listener;

    }

    @Override
    public void onClick(View view) {
        activity.oi = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.editor_o9);
        // Merging from bitmap rather than bit makes a new overlay replace the previous one instead
        // of stacking on it.
        activity.bit = activity.merge(activity.bitmap, activity.oi, activity.alpha);
        activity.image.setImageBitmap(activity.bit);
        activity.seek.setVisibility(View.VISIBLE);
    }
}
