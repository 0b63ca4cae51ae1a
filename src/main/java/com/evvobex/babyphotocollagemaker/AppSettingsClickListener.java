/*
 * Click handler for a dialog button that opens the system details screen for this app's own
 * package and then closes that dialog.
 */
package com.evvobex.babyphotocollagemaker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AppSettingsClickListener implements View.OnClickListener {
    final BPCM_MainActivity activity;
    final Dialog dialog;

    AppSettingsClickListener(BPCM_MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onClick(View v) {
        // The package URI built from the activity's package name selects which app's details page
        // the settings action opens.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 922 is the request code, so the result of this launch reaches the activity's
        // onActivityResult with it.
        activity.startActivityForResult(intent, 922);
        dialog.dismiss();
    }
}
