/*
 * Applies FragmentCollageTwenty's curPadding with setGridPadding and then sets curRadius on fl1 to
 * fl4, each treated as a RoundCornerFrameLayout.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;

class GridPaddingRunnable10 implements Runnable {

    final FragmentCollageTwenty fragment;

    GridPaddingRunnable10(FragmentCollageTwenty fragmentcollagetwenty) {
        fragment = fragmentcollagetwenty;
    }

    @Override
    public void run() {
        fragment.setGridPadding(fragment.curPadding);
        // A failing cast or call leaves this block and is discarded, so the views after it keep
        // their previous radius.
        try {
            ((RoundCornerFrameLayout) fragment.fl1).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl2).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl3).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl4).setCornerRadius(fragment.curRadius);
        } catch (Exception e) {
        }
    }
}
