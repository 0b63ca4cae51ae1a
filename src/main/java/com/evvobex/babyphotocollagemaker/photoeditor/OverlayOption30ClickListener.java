/*
 * Loads drawable editor_o30 on tap into oi, replacing the previous overlay, then merges it with
 * bitmap at the alpha last set by the slider and displays the new bit.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.graphics.BitmapFactory;
import android.view.View;

import com.evvobex.babyphotocollagemaker.R;

class OverlayOption30ClickListener implements View.OnClickListener {
    final BPCM_OverlaysActivity activity;

    OverlayOption30ClickListener(BPCM_OverlaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Must precede merge, which reads oi rather than a local bitmap.
        this.activity.oi = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.editor_o30);
        this.activity.bit = this.activity.merge(this.activity.bitmap, this.activity.oi, this.activity.alpha);
        this.activity.image.setImageBitmap(this.activity.bit);
        this.activity.seek.setVisibility(View.VISIBLE);
    }
}
