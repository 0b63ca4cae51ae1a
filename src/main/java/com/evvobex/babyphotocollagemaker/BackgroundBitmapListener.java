/*
 * Makes a newly chosen bitmap the editor's background. It clears whatever image, resource or
 * colour bg_image held, marks background selection and blur as on, and stores the bitmap in the
 * static resultBitmap that the whole activity class shares. It then shows the blur controls with
 * the seek bar set to 1.
 */
package com.evvobex.babyphotocollagemaker;

import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.widget.BitmapResultListener;

class BackgroundBitmapListener implements BitmapResultListener {
    final BPCM_CollageEditorActivity activity;

    BackgroundBitmapListener(BPCM_CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getBitmapResult(Bitmap bitmap) {
        // All three calls run before the new bitmap is set, so nothing from an earlier image,
        // resource or colour stays underneath it.
        this.activity.bg_image.setImageBitmap(null);
        this.activity.bg_image.setImageResource(0);
        this.activity.bg_image.setBackgroundColor(0);
        this.activity.numBGSelection = false;
        this.activity.numBGSelection = true;
        this.activity.numBgBlur = true;
        // Each adapter may still be null, so each one is told to select 500 only if it exists.
        if (this.activity.bg_adapter != null) {
            this.activity.textNum = 500;
            this.activity.bg_adapter.setSelected(this.activity.textNum);
        }
        if (this.activity.colorAdapter != null) {
            this.activity.colorAdapter.setSelected(500);
        }
        this.activity.relativeBlur.setVisibility(View.VISIBLE);
        this.activity.colNum = 500;
        this.activity.callClear();
        // resultBitmap is static, so the bitmap outlives this activity instance.
        BPCM_CollageEditorActivity.resultBitmap = null;
        BPCM_CollageEditorActivity.resultBitmap = bitmap;
        this.activity.bg_image.setImageBitmap(BPCM_CollageEditorActivity.resultBitmap);
        this.activity.seekBarBlur.setProgress(1);
        this.activity.textNum = 500;
        this.activity.bgNum = 500;
    }
}
