/*
 * Finishes a delete started by DeleteClickListener. Once the zoom animation ends, the text view is
 * removed from the parent that was captured when the click happened.
 */
package com.evvobex.babyphotocollagemaker.texteditor;

import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * Removes the AutofitTextRel from its parent when the delete animation ends
 */
class DeleteAnimationListener implements Animation.AnimationListener {
    final DeleteClickListener parentListener;
    final ViewGroup parent;

    DeleteAnimationListener(DeleteClickListener parentListener, ViewGroup parent) {
        this.parentListener = parentListener;
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The parent comes from the constructor rather than getParent, because it was read at
        // click time before the animation ran.
        parent.removeView(parentListener.autofitTextRel);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
