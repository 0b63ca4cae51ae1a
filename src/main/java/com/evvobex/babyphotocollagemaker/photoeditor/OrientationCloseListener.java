/*
 * Click handler that finishes the orientation screen without writing the rotated or flipped bitmap
 * into BPCM_PhotoEditorActivity.edBitmap, so the changes are dropped.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class OrientationCloseListener implements View.OnClickListener {

    final BPCM_OrientationActivity activity;

    OrientationCloseListener(BPCM_OrientationActivity activityorientationclolistener) {
        this.activity = activityorientationclolistener;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
