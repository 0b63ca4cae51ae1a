/*
 * Queued by FragmentCollageTwentySeven.optimizeLayout so the fragment's stored padding and corner
 * radius are applied to its five cell frames after layout. The radius casts need
 * RoundCornerFrameLayout frames, and any exception is swallowed, leaving the remaining frames
 * unchanged.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;

class ApplyPaddingRunnable implements Runnable {

    final FragmentCollageTwentySeven fragment;

    ApplyPaddingRunnable(FragmentCollageTwentySeven fragment) {
        this.fragment = fragment;
    }

    public void run() {

        fragment.setGridPadding(fragment.curPadding);

        try {
            ((RoundCornerFrameLayout) fragment.fl1).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl2).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl3).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl4).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl5).setCornerRadius(fragment.curRadius);
        } catch (Exception e) {

        }
    }

}
