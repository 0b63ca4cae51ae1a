package com.evvobex.babyphotocollagemaker.photoeditor;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;
import com.facebook.ads.InterstitialAd;

/**
 * Edits one collage photo. The collage sets bitmap and starts this screen with request 733;
 * Save hands the edit back in resultBitmap with RESULT_OK. The tools pass their result through
 * edBitmap.
 */
public class BPCM_PhotoEditorActivity extends AppCompatActivity {

	public static Bitmap bitmap;
	static Bitmap edBitmap;
	public static Bitmap resultBitmap;

	ImageView image;
	InterstitialAd fb_full;
	RelativeLayout forcalrel;
	HorizontalScrollView scrollView;
	ImageView img_blink;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bpcm_activity_photo_editor);

		image = (ImageView) findViewById(R.id.image);
		forcalrel = (RelativeLayout) findViewById(R.id.forcalrel);
		scrollView = (HorizontalScrollView) findViewById(R.id.scrollView);
		img_blink = (ImageView) findViewById(R.id.img_blink);

		// A new edit starts from the collage's photo, not from a previous edit.
		edBitmap = bitmap;
		image.setImageBitmap(edBitmap);

		findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.save).setOnClickListener(new SaveAndExitClickListener3(this));
		findViewById(R.id.compare).setOnTouchListener(new ImageCompareTouchListener(this));

		findViewById(R.id.effects).setOnClickListener(new OpenEffectsClickListener(this));
		findViewById(R.id.overlays).setOnClickListener(new OpenOverlaysClickListener(this));
		findViewById(R.id.frames).setOnClickListener(new OpenFramesClickListener(this));
		findViewById(R.id.orientation).setOnClickListener(new OpenOrientationClickListener(this));
		findViewById(R.id.border).setOnClickListener(new OpenBorderClickListener(this));
		findViewById(R.id.crop).setOnClickListener(new OpenCropClickListener(this));
		findViewById(R.id.cbss).setOnClickListener(new OpenCbssClickListener(this));

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			scrollView.setOnScrollChangeListener(new ScrollBlinkHideListener(this));
		} else {
			scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangedBlinkHideListener(this));
		}

		fb_full = new InterstitialAd(this, getString(R.string.fb_full));
		fb_full.loadAd();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A tool's Done has written edBitmap by the time this screen shows again.
		if (edBitmap != null) {
			image.setImageBitmap(edBitmap);
		}
	}

	@Override
	protected void onDestroy() {
		fb_full.destroy();
		super.onDestroy();
	}
}
