/*
 * Builds a send intent for the saved collage image, with a subject, promotional text and the file
 * as a stream. It opens the system chooser for that intent and then dismisses the progress dialog
 * it was given.
 */
package com.evvobex.babyphotocollagemaker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

class ShareImageRunnable implements Runnable {
    final BPCM_ShareImageActivity activity;
    final ProgressDialog ringProgressDialog;

    ShareImageRunnable(BPCM_ShareImageActivity activity, ProgressDialog ringProgressDialog) {
        this.activity = activity;
        this.ringProgressDialog = ringProgressDialog;
    }

    @Override
    public void run() {
        try {
            Intent shareIntent = new Intent("android.intent.action.SEND");
            // Only the path of phototUri is used, and a file URI is rebuilt from that path for the
            // stream extra.
            File file = new File(this.activity.phototUri.getPath());
            shareIntent.setType("image/*");
            shareIntent.putExtra("android.intent.extra.SUBJECT", this.activity.getResources().getString(R.string.app_name));
            // The text joins sharetext, the app name and sharetext1, and then appends a store page
            // address that ends in this package name.
            shareIntent.putExtra(Intent.EXTRA_TEXT, this.activity.getResources().getString(R.string.sharetext) + " " + this.activity.getResources().getString(R.string.app_name) + ". " + this.activity.getResources().getString(R.string.sharetext1) + "\n\nhttps://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
            shareIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(file));
            this.activity.startActivity(Intent.createChooser(shareIntent, this.activity.getString(R.string.shareusing).toString()));
        } catch (Exception e) {
        }
        // The dialog is dismissed whether or not the chooser opened, because exceptions above are
        // swallowed.
        ringProgressDialog.dismiss();
    }
}
