/*
 * Closes a dialog and then finishes the free collage activity.
 */
package com.evvobex.babyphotocollagemaker;

import android.app.Dialog;
import android.view.View;

class DismissAndFinishClickListener implements View.OnClickListener {
final BPCM_FreeCollageActivity activity; final Dialog dialog; DismissAndFinishClickListener(BPCM_FreeCollageActivity activity, Dialog dialog) { this.activity = activity; this.dialog = dialog;}
/**
 * A failing dismiss is swallowed so that finish still runs.
 */
public void onClick(View view) {try {this.dialog.dismiss();} catch (Exception e) {}this.activity.finish();}}
