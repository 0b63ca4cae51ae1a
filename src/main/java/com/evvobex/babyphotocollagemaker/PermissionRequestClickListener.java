/*
 * Dialog button that requests storage and camera permissions at runtime on Android 6.0 and later,
 * then closes the dialog.
 */
package com.evvobex.babyphotocollagemaker;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

class PermissionRequestClickListener implements View.OnClickListener {
    final BPCM_MainActivity activity;
    final Dialog dialog;

    PermissionRequestClickListener(BPCM_MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Activity.requestPermissions exists only from API 23, so on older versions the button
        // just closes the dialog. Results arrive in onRequestPermissionsResult with request code
        // 922.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 922);
        }
        dialog.dismiss();
    }
}
