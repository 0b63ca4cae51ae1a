/*
 * On click, it shows the full-screen ad if one is loaded and leaves the save to ExitAdListener.
 * Otherwise it captures the image into edBitmap and closes the screen at once.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class SaveAndExitClickListener implements View.OnClickListener {
    final BPCM_EffectsActivity activity;

    SaveAndExitClickListener(BPCM_EffectsActivity bpcm_EffectsActivity) {
        this.activity = bpcm_EffectsActivity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.fb_full.isAdLoaded()) {
            this.activity.fb_full.show();
            // The listener is set after show(). Its dismiss callback does the capture and finish,
            // so this branch returns without saving anything itself.
            this.activity.fb_full.setAdListener(new ExitAdListener(this));
            return;
        }
        try {
            // If capture() throws, neither the bitmap nor the finish happens, and the screen stays open.
            BPCM_PhotoEditorActivity.edBitmap = this.activity.image.capture();
            this.activity.finish();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
