/*
 * Runnable that optimizeLayout in FragmentCollageTwentyFive posts to the UI thread. It reapplies
 * the fragment's stored padding and corner radius to its five cell frames.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;

class ApplyGridLayoutTask implements Runnable {
    final FragmentCollageTwentyFive fragment;

    ApplyGridLayoutTask(FragmentCollageTwentyFive fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Passes curPadding back as the dp argument, and setGridPadding replaces curPadding with
        // its converted value.
        this.fragment.setGridPadding(this.fragment.curPadding);
        try {
            ((RoundCornerFrameLayout) this.fragment.frame1).setCornerRadius(this.fragment.curRadius);
            ((RoundCornerFrameLayout) this.fragment.frame2).setCornerRadius(this.fragment.curRadius);
            ((RoundCornerFrameLayout) this.fragment.frame3).setCornerRadius(this.fragment.curRadius);
            ((RoundCornerFrameLayout) this.fragment.frame4).setCornerRadius(this.fragment.curRadius);
            ((RoundCornerFrameLayout) this.fragment.frame5).setCornerRadius(this.fragment.curRadius);
        } catch (Exception e) {
        }
    }
}
