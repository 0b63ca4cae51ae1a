/*
 * Mirrors the orientation screen's bitmap top to bottom on each click and shows it; the result
 * replaces the field, so a second click undoes the first.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

class OrientationFlipVerticalListener implements View.OnClickListener {

    final BPCM_OrientationActivity activity;

    OrientationFlipVerticalListener(BPCM_OrientationActivity activityorientationflipverticallistener) {
        this.activity = activityorientationflipverticallistener;
    }

    @Override
    public void onClick(View view) {

        Matrix matrix = new Matrix();
        // A scale of -1 on y flips vertically and the dimensions stay the same, for example
        // 400x300 stays 400x300.
        matrix.preScale(1.0f, -1.0f);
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
