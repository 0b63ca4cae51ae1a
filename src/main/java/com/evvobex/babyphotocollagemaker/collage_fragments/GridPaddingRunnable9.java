/*
 * Applies FragmentCollageTwelve's curPadding, then curRadius to fl1 to fl4, each cast to
 * RoundCornerFrameLayout.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;

class GridPaddingRunnable9 implements Runnable {

    final FragmentCollageTwelve fragment;

    GridPaddingRunnable9(FragmentCollageTwelve fragment) {
        this.fragment = fragment;
    }

    public void run() {
        fragment.setGridPadding(fragment.curPadding);
        // Any exception in this block is swallowed, so the remaining views keep their old radius
        // while the padding stays applied.
        try {
            ((RoundCornerFrameLayout) fragment.fl1).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl2).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl3).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl4).setCornerRadius(fragment.curRadius);
        } catch (Exception e) {
        }
    }

}
