/*
 * Writes the finished collage to a PNG in a DCIM subfolder named after the app, merging in a logo
 * first when one is given, then dismisses the progress dialog. It reads the static resultBitmap
 * from the editor activity. It records the saved path in activity.filename, which
 * ShareOnDismissListener sends on as the uri extra. When the folder cannot be created, or an
 * exception reaches the outer catch, the dismiss listener is cleared before dismissing.
 */
package com.evvobex.babyphotocollagemaker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

import java.io.File;
import java.io.FileOutputStream;

class SaveBitmapTask implements Runnable {
    final BPCM_CollageEditorActivity activity;
    final Bitmap logo;
    final ProgressDialog progressDialog;

    SaveBitmapTask(BPCM_CollageEditorActivity activity, Bitmap logo, ProgressDialog progressDialog) {
        this.activity = activity;
        this.logo = logo;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap;
            // With a logo, the bitmap returned by mergelogo is written and the logo is recycled
            // after merging. Without one, the static resultBitmap itself is written.
            if (logo != null) {
                bitmap = ViewUtils.mergelogo(BPCM_CollageEditorActivity.resultBitmap, logo);
                if (!logo.isRecycled()) {
                    logo.recycle();
                }
            } else {
                bitmap = BPCM_CollageEditorActivity.resultBitmap;
            }
            File file = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM), "/" + activity.getResources()
                    .getString(R.string.app_name));
            if (file.exists() || file.mkdirs()) {
                // Each save gets a fresh name built from the current millisecond timestamp, as
                // Photo_ followed by System.currentTimeMillis() and .png.
                activity.filename = file.getPath() + File.separator + "Photo_" + System.currentTimeMillis()
                        + ".png";
                File imageFile = new File(activity.filename);
                try {
                    if (!imageFile.exists()) {
                        imageFile.createNewFile();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                    try {
                        // PNG is lossless, so Bitmap.compress ignores the quality value of 100.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.flush();
                    } finally {
                        fileOutputStream.close();
                    }
                    // In the no-logo path this recycles the static resultBitmap itself, so it
                    // cannot be drawn again after a save.
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    // The media scanner broadcast makes the new file visible to gallery apps.
                    activity.sendBroadcast(new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Write errors in the inner block are only printed. The pause and dismiss still
                // run with the dismiss listener left in place, so the share screen opens with the
                // recorded filename.
                Thread.sleep(1000);
                progressDialog.dismiss();
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity.getApplicationContext(),
                            activity.getResources().getString(R.string.create_dir_err), Toast.LENGTH_LONG).show();
                }
            });
            // Nothing was saved, so the dialog closes without opening the share screen.
            progressDialog.setOnDismissListener(null);
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.setOnDismissListener(null);
            progressDialog.dismiss();
        }
    }
}
