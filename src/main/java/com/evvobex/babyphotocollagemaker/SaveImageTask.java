/*
 * A Runnable that saves the collage as a PNG. It takes the static resultBitmap, merged with the
 * logo when one is given, and writes it to a folder named after the app under DCIM. It stores the
 * path in activity.filename and asks the media scanner to index the file. The progress dialog is
 * dismissed at the end. If the folder can't be made or an outer exception occurs, the dialog's
 * dismiss listener is cleared first.
 */
package com.evvobex.babyphotocollagemaker;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

import java.io.File;
import java.io.FileOutputStream;

class SaveImageTask implements Runnable {
	final BPCM_FreeCollageActivity activity;
	final Bitmap logo;
	final ProgressDialog ringProgressDialog ;

	SaveImageTask(BPCM_FreeCollageActivity activity, Bitmap logo, ProgressDialog ringProgressDialog ) {
		this.activity = activity;
		this.logo = logo;
		this.ringProgressDialog  = ringProgressDialog ;
	}

	@Override
	@SuppressLint("WrongConstant")
	public void run() {
		try {

			Bitmap bitmapfinal;
			if (logo != null) {
				bitmapfinal = ViewUtils.mergelogo(BPCM_FreeCollageActivity.resultBitmap, logo);
				// The logo is recycled once merged, so the caller must not use it after handing it
				// over.
				if (!logo.isRecycled()) {
					logo.recycle();
				}
			} else {
				bitmapfinal = BPCM_FreeCollageActivity.resultBitmap;
			}

			File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "/" + activity.getResources().getString(R.string.app_name));
			if (!mediaStorageDir.exists()) {
				if (!mediaStorageDir.mkdirs()) {
					Log.d("", "Can't create directory to save image.");
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.create_dir_err), Toast.LENGTH_LONG).show();
						}
					});
					// Nothing was saved, so the dialog closes here without opening the share screen.
					ringProgressDialog.setOnDismissListener(null);
					ringProgressDialog.dismiss();
					return;
				}
			}
			// The name is Photo_ followed by the current time in milliseconds and .png, which
			// keeps names distinct between saves.
			activity.filename = mediaStorageDir.getPath() + File.separator + "Photo_" + System.currentTimeMillis() + ".png";
			File pictureFile = new File(activity.filename);
			try {
				if (!pictureFile.exists()) {
					pictureFile.createNewFile();
				}
				FileOutputStream fos = new FileOutputStream(pictureFile);
				try {
					bitmapfinal.compress(Bitmap.CompressFormat.PNG, 100, fos);
					fos.flush();
				} finally {
					fos.close();
				}
				// Without a logo, bitmapfinal is the same object as the static resultBitmap, so
				// recycling it here also recycles that shared bitmap.
				if (!bitmapfinal.isRecycled()) {
					bitmapfinal.recycle();
				}

				Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				Uri contentUri = Uri.fromFile(pictureFile);
				mediaScanIntent.setData(contentUri);
				activity.sendBroadcast(mediaScanIntent);

			} catch (Exception e) {
				e.printStackTrace();
			}
			// Thread.sleep holds the progress dialog for 1000 ms before it is dismissed.
			Thread.sleep(1000);
			ringProgressDialog.dismiss();

		} catch (Exception e) {
			e.printStackTrace();
			ringProgressDialog.setOnDismissListener(null);
			ringProgressDialog.dismiss();
		}
	}
}
