/*
 * Closes the dialog it was built with on any click. The activity is stored but onClick uses only
 * the dialog, so one instance serves one dialog.
 */
package com.evvobex.babyphotocollagemaker;

import android.app.Dialog;
import android.view.View;

// Click listener that dismisses the given dialog
class DismissDialogClickListener implements View.OnClickListener {
    final BPCM_CollageEditorActivity activity;
    final Dialog dialog;

    DismissDialogClickListener(BPCM_CollageEditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View inView) {
        this.dialog.dismiss();
    }
}
