/*
 * Posted by optimizeLayout, it reapplies the fragment's grid padding and corner radius once the
 * resized panes are laid out. setGridPadding places the dividers from the panes' measured sizes,
 * so it needs that layout to be finished.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;

class PostLayoutRunnable implements Runnable {
    final FragmentCollageFourtyFive fragment;

    PostLayoutRunnable(FragmentCollageFourtyFive f) {
        fragment = f;
    }

    @Override
    public void run() {
        // Passes curPadding as the progress value; setGridPadding converts it and stores the pixel
        // result back in curPadding.
        fragment.setGridPadding(fragment.curPadding);
        // An exception while setting a radius skips the remaining frames and is ignored.
        try {
            ((RoundCornerFrameLayout) fragment.fl1).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl2).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl3).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl4).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl5).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl6).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl7).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl8).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl9).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl10).setCornerRadius(fragment.curRadius);
        } catch (Exception e) {

        }
    }
}
