/*
 * Opens the share screen for a gallery image from its options dialog, with a full-screen ad in
 * between when one is loaded.
 */
package com.evvobex.babyphotocollagemaker;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class GalleryShareClickListener implements View.OnClickListener {
final BPCM_GalleryActivity activity;
final Dialog dialog;
final Uri uri;

GalleryShareClickListener(BPCM_GalleryActivity activity, Uri uri, Dialog dialog) {
    this.activity = activity;
    this.uri = uri;
    this.dialog = dialog;
}

public void onClick(View view) {
    // With an ad ready, the ad is shown and ShareAdListener opens the share screen and dismisses
    // the dialog once the ad closes. The early return prevents the screen from opening twice.
    if (this.activity.fb_full.isAdLoaded()) {
        this.activity.fb_full.show();
        this.activity.fb_full.setAdListener(new ShareAdListener(this));
        return;
    }
    // Without an ad the share screen opens at once with the file path and fromGallery true.
    Intent intent = new Intent(this.activity, BPCM_ShareImageActivity.class);
    intent.putExtra("uri", this.uri.getPath());
    intent.putExtra("fromGallery", true);
    this.activity.startActivity(intent);
    this.dialog.dismiss();
}
}
