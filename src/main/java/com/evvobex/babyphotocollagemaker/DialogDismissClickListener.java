/*
 * Button handler that only closes the dialog it was built with, printing the stack trace of any
 * exception from dismiss instead of letting it propagate out of the click.
 */
package com.evvobex.babyphotocollagemaker;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final BPCM_MainActivity activity;
    final Dialog dialog;

    DialogDismissClickListener(BPCM_MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            this.dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
