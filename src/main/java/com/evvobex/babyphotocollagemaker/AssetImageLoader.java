/*
 * Supplies the CGE native library with bitmaps decoded from the app's bundled assets by name, and
 * recycles each bitmap once the library reports it is done with it.
 */
package com.evvobex.babyphotocollagemaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.wysaid.nativePort.CGENativeLibrary;

class AssetImageLoader implements CGENativeLibrary.LoadImageCallback {
    final BPCM_MainActivity activity;

    AssetImageLoader(BPCM_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap loadImage(String name, Object arg) {
        // try-with-resources closes the asset stream after decoding, and a missing or unreadable
        // asset yields null instead of an exception.
        try (InputStream in = this.activity.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void loadImageOK(Bitmap bmp, Object arg) {
        bmp.recycle();
    }
}
