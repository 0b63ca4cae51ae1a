/*
 * Handles the delete button of an AutofitTextRel. It plays the zoomInScale animation on the text
 * and background images and leaves the actual removal to DeleteAnimationListener.
 */
package com.evvobex.babyphotocollagemaker.texteditor;

import android.view.View;
import android.view.ViewGroup;

/**
 * Removes the AutofitTextRel with a zoom animation when clicked and notifies
 * its listener
 */
class DeleteClickListener implements View.OnClickListener {
    final AutofitTextRel autofitTextRel;

    DeleteClickListener(AutofitTextRel autofitTextRel) {
        this.autofitTextRel = autofitTextRel;
    }

    @Override
    public void onClick(View v) {
        // The parent is read before the animation starts and handed to the animation listener,
        // which removes the view from it.
        final ViewGroup parent = (ViewGroup) autofitTextRel.getParent();
        autofitTextRel.zoomInScale.setAnimationListener(new DeleteAnimationListener(this, parent));
        autofitTextRel.text_iv.startAnimation(autofitTextRel.zoomInScale);
        autofitTextRel.background_iv.startAnimation(autofitTextRel.zoomInScale);
        // The border is hidden at once, and onDelete is sent before the view is really removed,
        // because removal waits for the animation to end.
        autofitTextRel.setBorderVisibility(false);
        if (autofitTextRel.listener != null) {
            autofitTextRel.listener.onDelete(autofitTextRel);
        }
    }
}
