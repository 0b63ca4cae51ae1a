/*
 * When the dialog it is attached to closes, opens BPCM_ShareImageActivity. It passes the saved
 * path from activity.filename as the "uri" extra and a flag marking the grid collage screen as the
 * source.
 */
package com.evvobex.babyphotocollagemaker;

import android.content.DialogInterface;
import android.content.Intent;

class ShareOnDismissListener implements DialogInterface.OnDismissListener {
    final BPCM_CollageEditorActivity activity;

    ShareOnDismissListener(BPCM_CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intent intent = new Intent(activity, BPCM_ShareImageActivity.class);
        intent.putExtra("uri", activity.filename);
        intent.putExtra("fromGridCollageActivity", true);
        activity.startActivity(intent);
    }
}
