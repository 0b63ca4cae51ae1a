/*
 * Shows the editor's shared photo and offers quarter turns left and right plus horizontal and
 * vertical mirrors, each with its own listener. Close and done have their own listeners too, and
 * an interstitial is requested in onCreate and released in onDestroy.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.evvobex.babyphotocollagemaker.R;
import com.facebook.ads.InterstitialAd;

/**
 * Orientation: quarter turns and mirror flips of edBitmap.
 */
public class BPCM_OrientationActivity extends AppCompatActivity {
    // Both the input and the result: each turn or flip replaces it.
    Bitmap bitmap;
    ImageView image;
    InterstitialAd fb_full;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bpcm_activity_orientation);
        // Starts as the same object the editor holds, not a copy of it.
        bitmap = BPCM_PhotoEditorActivity.edBitmap;
        image = (ImageView) findViewById(R.id.image);
        image.setImageBitmap(bitmap);

        // rotate_left uses the 270-degree listener, because one quarter turn left equals three
        // quarter turns right.
        findViewById(R.id.rotate_left).setOnClickListener(new OrientationRotate270Listener(this));
        findViewById(R.id.rotate_right).setOnClickListener(new OrientationRotate90Listener(this));
        findViewById(R.id.flip_h).setOnClickListener(new OrientationFlipHorizontalListener(this));
        findViewById(R.id.flip_v).setOnClickListener(new OrientationFlipVerticalListener(this));
        findViewById(R.id.close).setOnClickListener(new OrientationCloseListener(this));
        findViewById(R.id.done).setOnClickListener(new OrientationDoneListener(this));

        fb_full = new InterstitialAd(this, getString(R.string.fb_full));
        fb_full.loadAd();
    }

    @Override
    protected void onDestroy() {
        fb_full.destroy();
        super.onDestroy();
    }
}
