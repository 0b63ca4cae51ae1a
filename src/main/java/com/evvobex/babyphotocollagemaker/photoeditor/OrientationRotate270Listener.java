/*
 * Turns the orientation screen's bitmap by 270 degrees, a quarter turn counterclockwise, and shows
 * it; each click works on the previous result stored in bitmap.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

class OrientationRotate270Listener implements View.OnClickListener {

    final BPCM_OrientationActivity activity;

    OrientationRotate270Listener(BPCM_OrientationActivity activityorientationrotate270listener) {
        this.activity = activityorientationrotate270listener;
    }

    @Override
    public void onClick(View view) {
        Matrix mat = new Matrix();
        mat.postRotate(270.0f);
        // Width and height swap, for example 400x300 becomes 300x400, and the true flag turns on
        // filtering while the pixels are transformed.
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
