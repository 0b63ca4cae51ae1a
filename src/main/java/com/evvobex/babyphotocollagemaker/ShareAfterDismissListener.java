/*
 * When the dialog it is attached to closes, it shows a toast with the saved path and opens
 * BPCM_ShareImageActivity with that path as the "uri" extra.
 */
package com.evvobex.babyphotocollagemaker;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

class ShareAfterDismissListener implements DialogInterface.OnDismissListener {
	final BPCM_FreeCollageActivity activity;

	ShareAfterDismissListener(BPCM_FreeCollageActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("WrongConstant")
	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		// activity.filename is read at dismiss time, so it must already hold the saved path when
		// the dialog closes.
		Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.saved).toString() + " " + activity.filename, Toast.LENGTH_SHORT).show();
		Intent callMainAct = new Intent(activity, BPCM_ShareImageActivity.class);
		callMainAct.putExtra("uri", activity.filename);
		activity.startActivity(callMainAct);
	}
}
