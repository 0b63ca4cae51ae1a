/*
 * The home screen. onCreate starts an async request for the more-apps list, registers the native
 * image-load callback, stores the screen size in LayoutConstants and asks for storage and camera
 * permissions when they are missing. The buttons open the collage picker in grid or free mode, the
 * saved-pictures gallery or the store page. Back opens ExitActivity when ExitActivity.ourApps has
 * entries, and otherwise shows a confirm dialog. Each onResume recycles the static selection kept
 * by BPCM_ImageGalleryActivity.
 */
package com.evvobex.babyphotocollagemaker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evvobex.babyphotocollagemaker.Utils.LayoutConstants;
import com.evvobex.babyphotocollagemaker.crypto.TextDecryptor;
import com.evvobex.babyphotocollagemaker.crypto.TextEncryptor;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.evvobex.babyphotocollagemaker.moreApp.ExitActivity;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.io.IOException;
import java.util.Date;
import java.util.Random;

import org.wysaid.nativePort.CGENativeLibrary;

public class BPCM_MainActivity extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Static, and filled in by initHeightWidth in onCreate from the display metrics.
	 */
	public static int screenWidth;
	public static int screenHeight;

	/**
	 * Seeded with the current time. It supplies the throwaway prefix bytes in encrypt.
	 */
	Random rand = new Random(new Date().getTime());

	/**
	 * The output is 8 random bytes encoded as a prefix, followed by the encoded payload. decrypt
	 * drops the first 12 characters, so the pair only works if TextEncryptor encodes 8 bytes as
	 * exactly 12 characters.
	 */
	public String encrypt(String data) {
		TextEncryptor casesar = new TextEncryptor();

		byte[] bs = new byte[8];
		rand.nextBytes(bs);
		String key = casesar.encode(bs);
		return key + casesar.encode(data.getBytes());
	}

	/**
	 * Returns null for input of 12 characters or fewer, and also when decoding throws IOException.
	 * Otherwise the decoded bytes become a String in the platform charset.
	 */
	public static String decrypt(String data) {

		if (data.length() <= 12)
			return null;

		// Skips the 12-character key prefix written by encrypt()
		String text = data.substring(12);
		TextDecryptor de = new TextDecryptor();
		try {
			byte[] result = de.decode(text);
			return (new String(result));
		} catch (IOException e) {
		}
		return null;
	}

	/**
	 * Starts false. The first permissionDialog call sets it, and every later call shows the
	 * settings button.
	 */
	private boolean isOpenFisrtTime = false;

	/**
	 * Integer fractions of the screen width. For example, 1080 gives 1080, 540, 360, 270 and 216.
	 * BPCM_ImageGalleryActivity later overwrites the same constants from its container height.
	 */
	private void initHeightWidth() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenWidth = displaymetrics.widthPixels;
		screenHeight = displaymetrics.heightPixels;
		LayoutConstants.MATCH_PARENT = LinearLayout.LayoutParams.MATCH_PARENT;
		LayoutConstants.WRAP_CONTENT = LinearLayout.LayoutParams.WRAP_CONTENT;
		LayoutConstants.S_1P = screenWidth;
		LayoutConstants.S_2P = screenWidth / 2;
		LayoutConstants.S_3P = screenWidth / 3;
		LayoutConstants.S_4P = screenWidth / 4;
		LayoutConstants.S_5P = screenWidth / 5;
	}

	private void launchMarket() {
		// Opens the store page for this package. With no app to handle the market scheme, the
		// failure is caught and a toast is shown instead.
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(myAppLinkToMarket);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, " unable to find market app",
					Toast.LENGTH_LONG).show();
		}
	}

	@SuppressLint("WrongConstant")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 922 is also the one handled in onRequestPermissionsResult. On API 23 and
		// later, the dialog reopens if any of the three permissions is still missing.
		if (requestCode == 922 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
					|| checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
					|| checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				permissionDialog();
			}
		}

	}

	@SuppressLint("WrongConstant")
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {

			case 922:
				// Only the first grant result is checked. Either way, on API 23 and later all
				// three permissions are rechecked and the dialog reopens if any is missing, so
				// partial grants still lead back to it.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {

					} else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
							|| checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
							|| checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							permissionDialog();
						}
					}
				} else {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

						if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
								|| checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
								|| checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
								permissionDialog();
							}
						}
					}
				}
				break;
		}
	}

	@SuppressLint("WrongConstant")
	private void permissionDialog() {

		// The dialog is not cancelable, so back or an outside tap cannot dismiss it and the user
		// must use its buttons.
		final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);

		dialog.setContentView(R.layout.permissionsdialog);
		dialog.setTitle(getResources().getString(R.string.permission).toString());
		dialog.setCancelable(false);

		Button okay = (Button) dialog.findViewById(R.id.ok);
		okay.setOnClickListener(new PermissionRequestClickListener(this, dialog));

		// The settings button is only offered after the first request
		if (isOpenFisrtTime) {
			// For example, the first call shows only OK. A second call after another refusal also
			// shows the settings button.
			Button show_setting = (Button) dialog.findViewById(R.id.settings);
			show_setting.setVisibility(View.VISIBLE);
			show_setting.setOnClickListener(new AppSettingsClickListener(this, dialog));
		} else {
			isOpenFisrtTime = true;
		}
		dialog.show();
	}

	@SuppressLint("WrongConstant")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bpcm_activity_main);
		// The more-apps request is started before anything else. Its answer arrives later through
		// MoreAppsResponseHandler.
		getApps();
		// The callback field is already set at construction, so it is non-null when it is
		// registered here.
		CGENativeLibrary.setLoadImageCallback(loadImageCallback, null);
		initHeightWidth();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

			// Any one of the three permissions missing is enough to show the dialog.
			if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
					|| checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
					|| checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					permissionDialog();
				}
			}
		}

		findViewById(R.id.btn_gridcollage).setOnClickListener(this);
		findViewById(R.id.btn_freecollage).setOnClickListener(this);
		findViewById(R.id.btn_mypic).setOnClickListener(this);
		findViewById(R.id.btn_rateus).setOnClickListener(this);

		TextView tvPriacy = (TextView) findViewById(R.id.privacypolicy);
		tvPriacy.setOnClickListener(new PrivacyPolicyClickListener(this));
		tvPriacy.setPaintFlags(tvPriacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		TextView more_apps = (TextView) findViewById(R.id.more_apps);
		more_apps.setOnClickListener(new MoreAppsClickListener(this));

		LinearLayout lnr_ad = (LinearLayout) findViewById(R.id.lnr_adview);
		fb_banner = new AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
		lnr_ad.addView(fb_banner);
		fb_banner.loadAd();

		fb_full = new InterstitialAd(this, getString(R.string.fb_full));
		fb_full.loadAd();
	}

	/**
	 * The ad objects created in onCreate and released in onDestroy.
	 */
	AdView fb_banner;
	InterstitialAd fb_full;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Grid mode relies on the intent defaults in BPCM_ImageGalleryActivity, while free
			// mode sets its flags explicitly.
			case R.id.btn_gridcollage:
				Intent intent_collage = new Intent(BPCM_MainActivity.this, BPCM_ImageGalleryActivity.class);
				startActivity(intent_collage);
				break;
			case R.id.btn_freecollage:
				Intent intent_free = new Intent(BPCM_MainActivity.this, BPCM_ImageGalleryActivity.class);
				intent_free.putExtra("isOpenedForFreeCollage", true);
				intent_free.putExtra("needToClear", true);
				startActivity(intent_free);
				break;
			case R.id.btn_mypic:
				Intent intent_mypic = new Intent(BPCM_MainActivity.this, BPCM_GalleryActivity.class);
				startActivity(intent_mypic);
				break;
			case R.id.btn_rateus:
				launchMarket();
				break;
		}
	}

	@Override
	public void onBackPressed() {

		// The list decides which exit path is used. While it is empty, for example before the
		// request answers, the local confirm dialog is shown instead.
		if (ExitActivity.ourApps.size() > 0) {
			Intent myIntent = new Intent(getApplicationContext(),
					ExitActivity.class);
			myIntent.putExtra("is_exit", true);
			startActivity(myIntent);
		} else {
			onBack();
		}
	}


	public void getApps() {

		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("pkg_name", getPackageName());

		// The endpoint is kept encoded and passed through decrypt, and a null result skips the
		// request. The package name is sent as the pkg_name parameter.
		String url = decrypt("k53hAW/gNgs=aHR0cDovL3BvbGthLm5hbWVhcnRzdHVkaW8uY29tL2FwaS9nZXRNb3JlQXBwcw==");
		if (url != null) client.post(url, params, new MoreAppsResponseHandler(this));
	}

	public void onBack() {

		final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.back_dialog);

		Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
		// Each button listener gets the dialog so it can dismiss it.
		btn_no.setOnClickListener(new DialogDismissClickListener(this, dialog));

		Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
		btn_yes.setOnClickListener(new DialogExitClickListener2(this, dialog));
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
		dialog.show();
	}

	/**
	 * Recycles every bitmap not yet recycled, and a failure on one entry is ignored so the loop
	 * goes on. The recycled bitmaps stay in selectedBitmaps, and selectedUris is set to null.
	 * BPCM_ImageGalleryActivity.containsImage copes with the null by returning false.
	 */
	public void nullBitmap() {
		if (BPCM_ImageGalleryActivity.selectedBitmaps != null) {
			for (int i = 0; i < BPCM_ImageGalleryActivity.selectedBitmaps.size(); i++) {
				try {
					if (!BPCM_ImageGalleryActivity.selectedBitmaps.get(i).isRecycled()) {
						BPCM_ImageGalleryActivity.selectedBitmaps.get(i).recycle();
					}
				} catch (Exception e) {

				}
			}
		}
		try {
			if (BPCM_ImageGalleryActivity.selectedUris != null) {
				BPCM_ImageGalleryActivity.selectedUris = null;
			}
		} catch (Exception e) {

		}
	}

	/**
	 * A field initializer, so it runs at construction before onCreate, with this activity passed
	 * to AssetImageLoader.
	 */
	public CGENativeLibrary.LoadImageCallback loadImageCallback = new AssetImageLoader(
			BPCM_MainActivity.this);

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first, so coming back to the home screen drops any
		// collage selection.
		nullBitmap();
	}

	@Override
	protected void onDestroy() {
		// Both ads are null-checked before being destroyed, and super.onDestroy runs last.
		if (fb_banner != null) {
			fb_banner.destroy();
		}
		if (fb_full != null) {
			fb_full.destroy();
		}
		super.onDestroy();
	}
}
