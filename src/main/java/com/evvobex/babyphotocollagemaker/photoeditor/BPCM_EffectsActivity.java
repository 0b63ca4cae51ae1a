/*
 * Shows edBitmap through a GPUImageView so the user can try one filter at a time. Each of the 19
 * filter buttons has its own listener. A chosen filter goes through switchFilterTo, which also
 * decides whether the strength bar appears. A plain ImageView holds the untouched photo for the
 * compare button, and an interstitial is requested in onCreate and released in onDestroy.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.evvobex.babyphotocollagemaker.R;
import com.facebook.ads.InterstitialAd;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Effects: one of 19 GPU filters over edBitmap, with a strength bar for the adjustable ones.
 */
public class BPCM_EffectsActivity extends AppCompatActivity {
    /**
     * Renders edBitmap through whichever filter was last set with setFilter.
     */
    GPUImageView image;
    // The unfiltered photo, stacked over image and shown while compare is pressed.
    ImageView image1;
    SeekBar seek;
    /**
     * The filter last passed to switchFilterTo; null until the first pick.
     */
    GPUImageFilter mFilter;
    // Null while the current filter has nothing to adjust.
    FilterAdjuster mFilterAdjuster;
    /**
     * Built with the ad unit id from the fb_full string resource.
     */
    InterstitialAd fb_full;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bpcm_activity_effects);
        image = (GPUImageView) findViewById(R.id.image);
        image1 = (ImageView) findViewById(R.id.image1);
        seek = (SeekBar) findViewById(R.id.seek);
        // Both views get the same edBitmap: image draws it filtered and image1 keeps the plain
        // version for comparison.
        image.setImage(BPCM_PhotoEditorActivity.edBitmap);
        image1.setImageBitmap(BPCM_PhotoEditorActivity.edBitmap);

        findViewById(R.id.filter_sepia).setOnClickListener(new SepiaClickListener(this));
        findViewById(R.id.filter_grayscale).setOnClickListener(new GrayscaleClickListener(this));
        findViewById(R.id.filter_hue).setOnClickListener(new HueClickListener(this));
        findViewById(R.id.filter_color_balance).setOnClickListener(new ColorBalanceClickListener(this));
        findViewById(R.id.filter_dilation).setOnClickListener(new DilationClickListener(this));
        findViewById(R.id.filter_emboss).setOnClickListener(new EmbossClickListener(this));
        findViewById(R.id.filter_false_color).setOnClickListener(new FalseColorClickListener(this));
        findViewById(R.id.filter_gamma).setOnClickListener(new GammaClickListener(this));
        findViewById(R.id.filter_gaussian_blur).setOnClickListener(new GaussianBlurClickListener(this));
        findViewById(R.id.filter_highlight_shadow).setOnClickListener(new HighlightShadowClickListener(this));
        findViewById(R.id.filter_kuwahara).setOnClickListener(new KuwaharaClickListener(this));
        findViewById(R.id.filter_levels).setOnClickListener(new LevelsClickListener(this));
        findViewById(R.id.filter_lookup_amatorka).setOnClickListener(new LookupAmatorkaClickListener(this));
        findViewById(R.id.filter_monochrome).setOnClickListener(new MonochromeClickListener(this));
        findViewById(R.id.filter_pixelation).setOnClickListener(new PixelationClickListener(this));
        findViewById(R.id.filter_posterize).setOnClickListener(new PosterizeClickListener(this));
        findViewById(R.id.filter_tone_curve).setOnClickListener(new ToneCurveClickListener(this));
        findViewById(R.id.filter_vignette).setOnClickListener(new VignetteClickListener(this));
        findViewById(R.id.filter_white_balance).setOnClickListener(new WhiteBalanceClickListener(this));

        seek.setOnSeekBarChangeListener(new FilterSeekBarListener(this));
        // Compare takes a touch listener rather than a click listener, so it can react to both
        // press and release.
        findViewById(R.id.compare).setOnTouchListener(new Image1TouchListener(this));
        findViewById(R.id.close).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.save).setOnClickListener(new SaveAndExitClickListener(this));

        fb_full = new InterstitialAd(this, getString(R.string.fb_full));
        fb_full.loadAd();
    }

    @Override
    protected void onDestroy() {
        fb_full.destroy();
        super.onDestroy();
    }

    /**
     * Shows filter; the strength bar shows only when the filter has an adjuster.
     */
    void switchFilterTo(GPUImageFilter filter) {
        mFilter = filter;
        // GPUImageView replaces its filter rather than stacking it, so picks never pile up on each
        // other.
        image.setFilter(filter);
        // A fresh adjuster wraps each new filter. For example, a Grayscale pick gives canAdjust()
        // false, so mFilterAdjuster becomes null and the bar is hidden. A Hue pick keeps the
        // adjuster and shows the bar.
        FilterAdjuster adjuster = new FilterAdjuster(filter);
        mFilterAdjuster = adjuster.canAdjust() ? adjuster : null;
        seek.setVisibility(mFilterAdjuster != null ? View.VISIBLE : View.GONE);
    }
}
