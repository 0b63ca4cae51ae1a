/*
 * Brings FragmentCollageTwentyFour's views fl1 to fl5 in line with its current settings: padding
 * first through setGridPadding, then corner radius curRadius on each.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;

class GridPaddingRunnable11 implements Runnable {
    final FragmentCollageTwentyFour fragment;

    GridPaddingRunnable11(FragmentCollageTwentyFour fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.setGridPadding(fragment.curPadding);
        // The padding call sits outside the try, so it is applied even if a radius step fails; any
        // such exception is ignored.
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
