/*
 * Lets the user pick photos for a collage. The picks live in static vectors that other screens
 * read and reset. A GalleryFragment handles the browsing and gets the free-collage and add-more
 * flags read from the launching intent. In grid mode a collage container sits above the gallery,
 * and initHeightWidth stores fractions of that container's height in LayoutConstants. In free mode
 * the container is hidden and no interstitial is loaded.
 */
package com.evvobex.babyphotocollagemaker;

import android.annotation.SuppressLint;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.Utils.LayoutConstants;
import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Vector;

public class BPCM_ImageGalleryActivity extends AppCompatActivity {

	/**
	 * Static and shared across activities. These vectors are replaced rather than cleared here,
	 * and BPCM_MainActivity recycles the bitmaps and sets selectedUris to null when it resumes.
	 */
	public static Vector<Bitmap> selectedBitmaps = new Vector<Bitmap>();
	public static Vector<Uri> selectedUris = new Vector<Uri>();

	GalleryFragment galleryFragment;
	private FrameLayout gallery_fragment_container;
	private boolean forAddMoreIMages = false;
	LinearLayout collage_fragment_container;
	boolean isOpenedForFreeCollage = false;
	int maxSelectionSize = 10;
	AdView fb_banner;
	InterstitialAd fb_full;
	RelativeLayout loading_lay;
	AVLoadingIndicatorView loading_view;

	/**
	 * Integer fractions of the container height. For example, a height of 900 gives 900, 450, 300,
	 * 225 and 180.
	 */
	final void initHeightWidth(int getCollageview_Height) {
		LayoutConstants.MATCH_PARENT = LinearLayout.LayoutParams.MATCH_PARENT;
		LayoutConstants.WRAP_CONTENT = LinearLayout.LayoutParams.WRAP_CONTENT;
		LayoutConstants.S_1P = getCollageview_Height;
		LayoutConstants.S_2P = getCollageview_Height / 2;
		LayoutConstants.S_3P = getCollageview_Height / 3;
		LayoutConstants.S_4P = getCollageview_Height / 4;
		LayoutConstants.S_5P = getCollageview_Height / 5;
	}

	@SuppressLint("ResourceType")
	public void addImage(Uri newPath) {

		// Loading and storing the chosen image is left to ImageSelectionTask, which receives this
		// activity.
		new ImageSelectionTask(this).execute(newPath);
	}

	public boolean containsImage(Uri newPath) {
		try {
			// The catch also covers a null selectedUris, which can happen after BPCM_MainActivity
			// nulls it and needToClear was false. In that case the method answers false.
			return selectedUris.contains(newPath);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Defaults to true and is overwritten from the intent in onCreate. When true, any earlier
	 * selection is discarded.
	 */
	private boolean needToClear = true;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any result, whatever its request or result code, resets the selection and replaces the
		// fragment. In grid mode the sizes are first recomputed from the container's current
		// height, and then the container is emptied.
		if (!isOpenedForFreeCollage) {
			initHeightWidth(collage_fragment_container.getHeight());
			collage_fragment_container.removeAllViews();
			findViewById(R.id.textMsg).setVisibility(View.VISIBLE);
		}
		selectedUris = new Vector<Uri>();
		selectedBitmaps = new Vector<Bitmap>();
		galleryFragment = new GalleryFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("isOpenedForFreeCollage", isOpenedForFreeCollage);
		bundle.putBoolean("forAddMoreIMages", forAddMoreIMages);
		galleryFragment.setArguments(bundle);

		FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.gallery_fragment_container, galleryFragment);
		fragmentTransaction.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bpcm_activity_image_gallery);

		LinearLayout lnr_ad = (LinearLayout) findViewById(R.id.lnr_adview);
		fb_banner = new AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
		lnr_ad.addView(fb_banner);
		fb_banner.loadAd();

		// Defaults when the extras are missing: grid mode, clear the selection, not adding more
		// images, and a limit of 10.
		isOpenedForFreeCollage = getIntent().getBooleanExtra("isOpenedForFreeCollage", false);
		needToClear = getIntent().getBooleanExtra("needToClear", true);
		forAddMoreIMages = getIntent().getBooleanExtra("forAddMoreIMages", false);
		maxSelectionSize = getIntent().getIntExtra("maxSelectionSize", 10);

		// When false, the static selection from an earlier visit is kept, so the caller can add to
		// it.
		if (needToClear) {
			selectedUris = new Vector<Uri>();
			selectedBitmaps = new Vector<Bitmap>();
		}

		loading_view = (AVLoadingIndicatorView) findViewById(R.id.loading_view);
		loading_lay = (RelativeLayout) findViewById(R.id.loading_lay);
		collage_fragment_container = (LinearLayout) findViewById(R.id.collage_fragment_container);
		gallery_fragment_container = (FrameLayout) findViewById(R.id.gallery_fragment_container);

		loading_lay.setOnTouchListener(new GalleryTouchBlocker(this));

		// The fragment receives the same two flags that onActivityResult passes when it rebuilds
		// it.
		galleryFragment = new GalleryFragment();

		Bundle bundle = new Bundle();
		bundle.putBoolean("isOpenedForFreeCollage", isOpenedForFreeCollage);
		bundle.putBoolean("forAddMoreIMages", forAddMoreIMages);
		galleryFragment.setArguments(bundle);

		FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.gallery_fragment_container, galleryFragment);
		fragmentTransaction.commit();

		// Free mode drops the collage area and gives the gallery container a layout weight of 10
		// with wrap-content height.
		if (isOpenedForFreeCollage) {
			findViewById(R.id.textMsg).setVisibility(View.GONE);
			collage_fragment_container.setVisibility(View.GONE);
			gallery_fragment_container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 10));
			gallery_fragment_container.requestLayout();
			gallery_fragment_container.postInvalidate();
		} else {
			// Posting defers the runnable until after onCreate returns, on the UI thread.
			collage_fragment_container.post(new GalleryLayoutRunnable(this));
			findViewById(R.id.textMsg).setVisibility(View.VISIBLE);

			// The interstitial is created only in grid mode. It stays null otherwise, which is why
			// onDestroy checks for null.
			fb_full = new InterstitialAd(this, getString(R.string.fb_full));
			fb_full.loadAd();
		}
	}

	@Override
	protected void onDestroy() {
		if (fb_full != null) {
			fb_full.destroy();
		}
		super.onDestroy();

		// Glide's memory cache is cleared after super.onDestroy, and then a collection is
		// requested.
		Glide.get(this).clearMemory();
		freeMemory();

	}

	public void freeMemory() {
		try {
			System.runFinalization();
			Runtime.getRuntime().gc();
			System.gc();
		} catch (Exception e) {

		}
	}
}
