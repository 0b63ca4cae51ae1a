/*
 * Shows the images saved in the app's own folder under DCIM in a grid, newest first. The list is
 * built once in onCreate and shared with the thumbnail adapter. A tap or long tap is routed to
 * helper listeners, and showOptionsDialog offers open, delete or cancel for one image. deleteFile
 * removes the file and asks the media scanner to rescan its path. The banner and interstitial ads
 * created in onCreate are destroyed in onDestroy.
 */
package com.evvobex.babyphotocollagemaker;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BPCM_GalleryActivity extends AppCompatActivity {

	AdView fb_banner;
	InterstitialAd fb_full;

	/**
	 * Suffixes are matched with endsWith against the absolute path, which is case-sensitive, so
	 * each case is listed on its own.
	 */
	String[] extensions = new String[] { "jpg", "jpeg", "JPG", "JPEG", ".png",
			".PNG" };
	List<Uri> images;
	GalleryThumbnailAdapter mGalleryAdapter;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bpcm_activity_gallery);

		GridView gridView = (GridView) findViewById(R.id.gallery_grid);

		// The list is built before the adapter, and the adapter gets this same list instance.
		images = loadAllImages(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_DCIM).toString());

		mGalleryAdapter = new GalleryThumbnailAdapter(this, BPCM_GalleryActivity.this, images);
		gridView.setAdapter(mGalleryAdapter);
		gridView.setOnItemClickListener(new GalleryItemClickListener2(this));
		gridView.setOnItemLongClickListener(new GalleryItemLongClickListener(this));
		findViewById(R.id.btn_back).setOnClickListener(new GalleryCloseListener(this));


		LinearLayout lnr_ad = (LinearLayout) findViewById(R.id.lnr_adview);
		fb_banner = new AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
		lnr_ad.addView(fb_banner);
		fb_banner.loadAd();

		fb_full = new InterstitialAd(this, getString(R.string.fb_full));
		fb_full.loadAd();
	}

	private List<Uri> loadAllImages(String rootPath) {
		Map<Long, Uri> imagesMap = new HashMap<>();
		// The folder is named after the app_name string resource, under the DCIM root that is
		// passed in.
		File dir = new File(rootPath, "/" + getResources().getString(R.string.app_name));
		if (dir.isDirectory()) {
			File[] listFile = dir.listFiles();
			if (listFile != null && listFile.length > 0) {
				for (File file : listFile) {
					if (!file.isDirectory()) {
						for (String extension : extensions) {
							if (file.getAbsolutePath().endsWith(extension)) {
								// Modification time is the sort key. On a clash the key is bumped
								// until it is free, so no file is lost. For example, two files
								// stamped 5000 get the keys 5000 and 5001.
								long key = file.lastModified();
								while (imagesMap.containsKey(key)) {
									key++;
								}
								imagesMap.put(key,
										Uri.fromFile(file));
							}
						}
					}
				}
			}
		}
		// With no match the method returns early, so the "no pictures" text stays visible.
		if (imagesMap.size() == 0) {
			return new ArrayList<Uri>();
		}

		findViewById(R.id.txt_nopics).setVisibility(View.GONE);

		// Newest first: sort by modification time and walk backwards
		List<Long> keys = new ArrayList<Long>(imagesMap.keySet());
		Collections.sort(keys);
		int size = keys.size();
		List<Uri> newestFirst = new ArrayList<Uri>();

		// The keys are sorted ascending, so walking from the last index yields the largest
		// timestamp first.
		for (int i = size - 1; i >= 0; i--) {

			newestFirst.add(imagesMap.get(keys.get(i)));
		}

		return newestFirst;
	}

	final void showOptionsDialog(Uri item) {
		// Each option listener gets the image and the dialog, so it can act on that image and
		// dismiss the dialog itself.
		final Dialog dialog = new Dialog(this);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.options_dialog);
		TextView txtOpen = (TextView) dialog.findViewById(R.id.open);
		txtOpen.setOnClickListener(new GalleryShareClickListener(this, item, dialog));

		TextView txtDelete = (TextView) dialog.findViewById(R.id.delete);
		txtDelete.setOnClickListener(new DeleteImageClickListener(this, item, dialog));

		TextView txtCancel = (TextView) dialog.findViewById(R.id.cancel);
		txtCancel.setOnClickListener(new CancelDialogClickListener(this, dialog));
		dialog.show();
	}

	@Override
	protected void onDestroy() {
		// The ads are released before super.onDestroy while the activity is still valid.
		if (fb_banner != null) {
			fb_banner.destroy();
		}
		if (fb_full != null) {
			fb_full.destroy();
		}
		super.onDestroy();

		images = null;
		mGalleryAdapter = null;
		extensions = null;
		new Thread(new GalleryRefreshRunnable(this));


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

	/**
	 * Returns the result of File.delete. A missing file returns false with no broadcast and no
	 * toast. An existing file gets the broadcast and the "deleted" toast even if the delete itself
	 * failed.
	 */
	boolean deleteFile(Uri uri) {
		File file = new File(uri.getPath());
		if (file.exists()) {
			boolean r = file.delete();
			BPCM_GalleryActivity.this
					.sendBroadcast(new Intent(
							Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
							.fromFile(file)));

			Toast.makeText(BPCM_GalleryActivity.this,
					getResources().getString(R.string.deleted), Toast.LENGTH_SHORT)
					.show();
			return r;
		}
		return false;
	}
}
