/*
 * Closes the given dialog when the cancel view is clicked.
 */
package com.evvobex.babyphotocollagemaker;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
/**
 * Held but not used by onClick.
 */
final BPCM_GalleryActivity activity;
final Dialog dialog;

CancelDialogClickListener(BPCM_GalleryActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
}

public void onClick(View view) {
    this.dialog.dismiss();
}
}
