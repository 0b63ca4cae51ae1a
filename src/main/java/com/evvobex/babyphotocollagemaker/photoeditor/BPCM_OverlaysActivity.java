/*
 * Previews a chosen overlay picture blended over the editor's shared photo. bitmap keeps the
 * received photo, bit is what the preview shows, oi is the overlay picture and alpha is the
 * strength the bar starts at. merge combines a base, an overlay and an alpha into a new bitmap and
 * leaves its inputs unchanged. The 25 overlay buttons, the alpha bar, compare, close and save each
 * get their own listener, and an interstitial is requested at start.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.evvobex.babyphotocollagemaker.R;
import com.facebook.ads.InterstitialAd;

/**
 * Overlays: one of 25 pictures laid over edBitmap, with an alpha bar.
 */
public class BPCM_OverlaysActivity extends AppCompatActivity {
    Bitmap bitmap;
    /**
     * Picture on show; it is the same object as bitmap until a merged result is assigned.
     */
    Bitmap bit;
    Bitmap oi;
    /**
     * 128 of 255, so an overlay starts at roughly half opacity.
     */
    int alpha = 128;
    ImageView image;
    SeekBar seek;
    InterstitialAd fb_full;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bpcm_activity_overlays);
        bitmap = BPCM_PhotoEditorActivity.edBitmap;
        // Save before any pick hands back the photo unchanged.
        bit = bitmap;
        image = (ImageView) findViewById(R.id.image);
        image.setImageBitmap(bit);
        seek = (SeekBar) findViewById(R.id.seek);
        // 255 matches the 0-255 range Paint.setAlpha takes, so bar progress can serve as alpha
        // directly.
        seek.setMax(255);
        // Set before the listener: it merges with oi, which is null until the first pick.
        seek.setProgress(alpha);
        // Hidden at start, while no overlay has been picked yet.
        seek.setVisibility(View.GONE);

        findViewById(R.id.overlay_o1).setOnClickListener(new OverlayOption1ClickListener(this));
        findViewById(R.id.overlay_o2).setOnClickListener(new OverlayOption2ClickListener(this));
        findViewById(R.id.overlay_o3).setOnClickListener(new OverlayOption3ClickListener(this));
        findViewById(R.id.overlay_o9).setOnClickListener(new OverlayO9Listener(this));
        findViewById(R.id.overlay_o10).setOnClickListener(new OverlayOption10ClickListener(this));
        findViewById(R.id.overlay_o11).setOnClickListener(new OverlayOption11ClickListener(this));
        findViewById(R.id.overlay_o12).setOnClickListener(new OverlayOption12ClickListener(this));
        findViewById(R.id.overlay_o13).setOnClickListener(new OverlayOption13ClickListener(this));
        findViewById(R.id.overlay_o14).setOnClickListener(new OverlayOption14ClickListener(this));
        findViewById(R.id.overlay_o15).setOnClickListener(new OverlayOption15ClickListener(this));
        findViewById(R.id.overlay_o16).setOnClickListener(new OverlayOption16ClickListener(this));
        findViewById(R.id.overlay_o17).setOnClickListener(new OverlayOption17ClickListener(this));
        findViewById(R.id.overlay_o18).setOnClickListener(new OverlayO18Listener(this));
        findViewById(R.id.overlay_o19).setOnClickListener(new OverlayOption19ClickListener(this));
        findViewById(R.id.overlay_o20).setOnClickListener(new OverlayOption20ClickListener(this));
        findViewById(R.id.overlay_o21).setOnClickListener(new OverlayOption21ClickListener(this));
        findViewById(R.id.overlay_o22).setOnClickListener(new OverlayOption22ClickListener(this));
        findViewById(R.id.overlay_o23).setOnClickListener(new OverlayOption23ClickListener(this));
        findViewById(R.id.overlay_o24).setOnClickListener(new OverlayOption24ClickListener(this));
        findViewById(R.id.overlay_o25).setOnClickListener(new OverlayOption25ClickListener(this));
        findViewById(R.id.overlay_o26).setOnClickListener(new OverlayOption26ClickListener(this));
        findViewById(R.id.overlay_o27).setOnClickListener(new OverlayOption27ClickListener(this));
        findViewById(R.id.overlay_o28).setOnClickListener(new OverlayOption28ClickListener(this));
        findViewById(R.id.overlay_o29).setOnClickListener(new OverlayOption29ClickListener(this));
        findViewById(R.id.overlay_o30).setOnClickListener(new OverlayOption30ClickListener(this));

        seek.setOnSeekBarChangeListener(new OverlayAlphaSeekBarListener(this));
        findViewById(R.id.compare).setOnTouchListener(new ImageComparisonTouchListener(this));
        findViewById(R.id.close).setOnClickListener(new CloseButtonClickListener(this));
        findViewById(R.id.save).setOnClickListener(new SaveAndExitClickListener2(this));

        fb_full = new InterstitialAd(this, getString(R.string.fb_full));
        fb_full.loadAd();
    }

    @Override
    protected void onDestroy() {
        fb_full.destroy();
        super.onDestroy();
    }

    /**
     * A new bitmap of base's size: base, then overlay stretched over it at the given alpha (0-255).
     */
    Bitmap merge(Bitmap base, Bitmap overlay, int alpha) {
        // Always ARGB_8888 at base's size, so the result has an alpha channel however base is
        // stored.
        Bitmap result = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Base is drawn opaque with no paint; only the overlay gets the alpha.
        canvas.drawBitmap(base, 0, 0, null);
        // FILTER_BITMAP_FLAG smooths the overlay when it is scaled.
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // Alpha 128 draws the overlay at about 50% opacity and 255 fully opaque; at 0 the result
        // looks like base alone.
        paint.setAlpha(alpha);
        // A null source rect takes the whole overlay and stretches it to base's size without
        // keeping its aspect. For example, a 500x500 overlay is drawn at 1200x900 over a 1200x900
        // photo.
        canvas.drawBitmap(overlay, null, new Rect(0, 0, base.getWidth(), base.getHeight()), paint);
        return result;
    }
}
