/*
 * Previews a chosen frame drawn over the editor's shared photo. bitmap keeps the photo as the
 * screen received it. bit is the picture on show and starts as that same object. merge composes a
 * new framed bitmap from a base and a frame picture and leaves both inputs unchanged. The 16 frame
 * buttons, compare, close and done each get their own listener, and an interstitial is requested
 * in onCreate and released in onDestroy.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.evvobex.babyphotocollagemaker.R;
import com.facebook.ads.InterstitialAd;

/**
 * Frames: one of 16 frames stretched over edBitmap.
 */
public class BPCM_FramesActivity extends AppCompatActivity {
    Bitmap bitmap;
    /**
     * The picture on show; it is bitmap's own object until something assigns a merged result.
     */
    Bitmap bit;
    ImageView image;
    InterstitialAd fb_full;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bpcm_activity_frames);
        bitmap = BPCM_PhotoEditorActivity.edBitmap;
        // Done before any pick hands back the photo unchanged.
        bit = bitmap;
        image = (ImageView) findViewById(R.id.image);
        image.setImageBitmap(bit);

        findViewById(R.id.frame_f1).setOnClickListener(new FrameF1Listener(this));
        findViewById(R.id.frame_f2).setOnClickListener(new FrameF2Listener(this));
        findViewById(R.id.frame_f3).setOnClickListener(new FrameF3Listener(this));
        findViewById(R.id.frame_f4).setOnClickListener(new FrameF4Listener(this));
        findViewById(R.id.frame_f5).setOnClickListener(new FrameF5Listener(this));
        findViewById(R.id.frame_f6).setOnClickListener(new FrameF6Listener(this));
        findViewById(R.id.frame_f7).setOnClickListener(new FrameF7Listener(this));
        findViewById(R.id.frame_f8).setOnClickListener(new FrameF8Listener(this));
        findViewById(R.id.frame_f11).setOnClickListener(new FrameF11Listener(this));
        findViewById(R.id.frame_f12).setOnClickListener(new FrameF12Listener(this));
        findViewById(R.id.frame_f13).setOnClickListener(new FrameF13Listener(this));
        findViewById(R.id.frame_f14).setOnClickListener(new FrameF14Listener(this));
        findViewById(R.id.frame_f15).setOnClickListener(new FrameF15Listener(this));
        findViewById(R.id.frame_f16).setOnClickListener(new FrameF16Listener(this));
        findViewById(R.id.frame_f17).setOnClickListener(new FrameF17Listener(this));
        findViewById(R.id.frame_f30).setOnClickListener(new FrameF30Listener(this));

        findViewById(R.id.compare).setOnTouchListener(new FramesTouchListener(this));
        findViewById(R.id.close).setOnClickListener(new FramesCloseListener(this));
        findViewById(R.id.done).setOnClickListener(new FramesDoneListener(this));

        fb_full = new InterstitialAd(this, getString(R.string.fb_full));
        fb_full.loadAd();
    }

    @Override
    protected void onDestroy() {
        // The null check lets teardown go on even if fb_full was never assigned, for example when
        // onCreate stopped before its last lines.
        if (fb_full != null) {
            fb_full.destroy();
        }
        super.onDestroy();
    }

    /**
     * A new bitmap of base's size: base, then frame stretched over it.
     */
    Bitmap merge(Bitmap base, Bitmap frame) {
        // Always ARGB_8888 at base's size, whatever base's own config, so the result has an alpha
        // channel.
        Bitmap result = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Base goes first at its own size, so the frame lands on top of it.
        canvas.drawBitmap(base, 0, 0, null);
        // A null source rect takes the whole frame and scales it to the destination without
        // keeping its aspect: a 1000x1000 frame over an 800x600 photo is squeezed to 800x600.
        // FILTER_BITMAP_FLAG smooths that scaling.
        canvas.drawBitmap(frame, null, new Rect(0, 0, base.getWidth(), base.getHeight()),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
