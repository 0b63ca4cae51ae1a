/*
 * Closes its dialog and then finishes the main activity.
 */
package com.evvobex.babyphotocollagemaker;

import android.app.Dialog;
import android.view.View;

class DialogExitClickListener2 implements View.OnClickListener {
    final BPCM_MainActivity activity;
    final Dialog dialog;

    DialogExitClickListener2(BPCM_MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // A failed dismiss is swallowed so that finish() below still runs.
            this.dialog.dismiss();
        } catch (Exception ignored) {
        }
        this.activity.finish();
    }
}
