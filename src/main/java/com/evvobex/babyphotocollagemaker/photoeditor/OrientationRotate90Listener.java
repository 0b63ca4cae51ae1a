/*
 * Turns the orientation screen's bitmap a quarter turn clockwise and shows it; because the result
 * replaces bitmap, four clicks return to the starting orientation.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

class OrientationRotate90Listener implements View.OnClickListener {

    final BPCM_OrientationActivity activity;

    OrientationRotate90Listener(BPCM_OrientationActivity activityorientationrotate90listener) {
        this.activity = activityorientationrotate90listener;
    }

    @Override
    public void onClick(View view) {
        Matrix mat = new Matrix();
        mat.postRotate(90.0f);
        // Width and height swap, for example 400x300 becomes 300x400, and the true flag filters
        // the pixels during the transform.
        activity.bitmap = Bitmap.createBitmap(activity.bitmap,
                0,
                0,
                activity.bitmap.getWidth(),
                activity.bitmap.getHeight(),
                mat,
                true);
        activity.image.setImageBitmap(activity.bitmap);
    }
}
