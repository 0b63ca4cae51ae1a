/*
 * Applies the editor_o18 overlay: the drawable is decoded and merged onto the base bitmap at the
 * activity's current alpha, then the result is shown and the seek control is revealed.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.graphics.BitmapFactory;
import android.view.View;

import com.evvobex.babyphotocollagemaker.R;

class OverlayO18Listener implements View.OnClickListener {

    final BPCM_OverlaysActivity activity;

    OverlayO18Listener(BPCM_OverlaysActivity activityo18listener) {
        this.activity = activityo18listener;

    }

    @Override
    public void onClick(View view) {
        activity.oi = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.editor_o18);
        // The base is bitmap rather than bit, so picking another overlay starts from the same
        // input.
        activity.bit = activity.merge(activity.bitmap, activity.oi, activity.alpha);
        activity.image.setImageBitmap(activity.bit);
        activity.seek.setVisibility(View.VISIBLE);
    }
}
