/*
 * Deletes one gallery image after the user confirms in a dialog. It updates the grid and the
 * empty-list notice, and closes the dialog whatever the outcome.
 */
package com.evvobex.babyphotocollagemaker;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class DeleteImageClickListener implements View.OnClickListener {
final BPCM_GalleryActivity activity;
final Dialog dialog;
final Uri uri;

DeleteImageClickListener(BPCM_GalleryActivity activity, Uri uri, Dialog dialog) {
    this.activity = activity;
    this.uri = uri;
    this.dialog = dialog;
}

public void onClick(View view) {
    // The adapter drops the uri only when deleteFile returns true. Otherwise a toast is shown and
    // the list is kept.
    if (this.activity.deleteFile(this.uri)) {
        this.activity.mGalleryAdapter.remove(this.uri);
        this.activity.mGalleryAdapter.notifyDataSetChanged();
        // The notice is set from activity.images after the adapter's remove. With no images left,
        // txt_nopics is shown; otherwise it is hidden.
        if (this.activity.images.size() == 0) {
            this.activity.findViewById(R.id.txt_nopics).setVisibility(View.VISIBLE);
        } else {
            this.activity.findViewById(R.id.txt_nopics).setVisibility(View.GONE);
        }
    } else {
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.del_error_toast), Toast.LENGTH_SHORT).show();
    }
    // Runs on both outcomes.
    this.dialog.dismiss();
}
}
