/*
 * Mirrors the orientation screen's bitmap left to right on each click and shows it; the new bitmap
 * replaces the old one, so two clicks restore the original layout.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

class OrientationFlipHorizontalListener implements View.OnClickListener {

    final BPCM_OrientationActivity activity;

    OrientationFlipHorizontalListener(BPCM_OrientationActivity activityorientationfliphorizontallistener) {
        this.activity = activityorientationfliphorizontallistener;
    }

    @Override
    public void onClick(View view) {

        Matrix matrix = new Matrix();
        // A scale of -1 on x mirrors horizontally while the size stays the same, for example
        // 400x300 remains 400x300.
        matrix.preScale(-1.0f, 1.0f);
        activity.bitmap = Bitmap.createBitmap(activity.bitmap,
                0,
                0,
                activity.bitmap.getWidth(),
                activity.bitmap.getHeight(),
                matrix,
                true);
        activity.image.setImageBitmap(activity.bitmap);
    }
}
