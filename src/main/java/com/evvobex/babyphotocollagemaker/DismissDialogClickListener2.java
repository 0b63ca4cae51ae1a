/*
 * Closes the given dialog on click and does nothing else.
 */
package com.evvobex.babyphotocollagemaker;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener2 implements View.OnClickListener {
final BPCM_FreeCollageActivity activity; final Dialog dialog; DismissDialogClickListener2(BPCM_FreeCollageActivity activity, Dialog dialog) { this.activity = activity; this.dialog = dialog;}
/**
 * The activity reference is not used here.
 */
public void onClick(View view) {this.dialog.dismiss();}}
