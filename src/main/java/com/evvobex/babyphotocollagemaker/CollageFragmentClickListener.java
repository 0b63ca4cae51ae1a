/*
 * Handles a tap on one collage layout preview in the gallery screen. If the full-screen ad is
 * loaded, it is shown and the editor opens only after dismissal through CollageAdListener.
 * Otherwise the collage editor opens at once with the tapped fragment's class name.
 */
package com.evvobex.babyphotocollagemaker;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;

class CollageFragmentClickListener implements View.OnClickListener {
    final ImageSelectionTask imageSelectionTask;
    final Fragment fragment;

    CollageFragmentClickListener(ImageSelectionTask imageSelectionTask, Fragment fragment) {
        this.imageSelectionTask = imageSelectionTask;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (imageSelectionTask.activity.fb_full.isAdLoaded()) {
            imageSelectionTask.activity.fb_full.show();
            imageSelectionTask.activity.fb_full.setAdListener(new CollageAdListener(this));
            // Returning here leaves the editor launch to CollageAdListener's dismissal callback,
            // so the editor is not also opened below.
            return;
        }
        String className = fragment.getClass().getName();
        Intent intent = new Intent(imageSelectionTask.activity, BPCM_CollageEditorActivity.class);
        intent.putExtra("className", className);
        imageSelectionTask.activity.startActivityForResult(intent, 1234);
    }
}
