/*
 * Refreshes FragmentCollageFourtySix's ten views fl1 to fl10 with its current corner radius, after
 * first applying its current padding through setGridPadding.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;

class GridPaddingRunnable5 implements Runnable {

    final FragmentCollageFourtySix fragment;

    GridPaddingRunnable5(FragmentCollageFourtySix fragment) {
        this.fragment = fragment;
    }

    public void run() {
        // The padding is applied outside the try, so it takes effect even when a radius update
        // fails.
        fragment.setGridPadding(fragment.curPadding);
        // Any exception, such as a ClassCastException if one of fl1 to fl10 is not a
        // RoundCornerFrameLayout, is caught and ignored, and the views after the failing one are
        // skipped.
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
