/*
 * Applies FragmentCollageFifteen's current padding through setGridPadding and its current corner
 * radius to fl1 through fl5, with the padding done first.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;

class GridPaddingRunnable3 implements Runnable {
    final FragmentCollageFifteen fragment;

    GridPaddingRunnable3(FragmentCollageFifteen fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.setGridPadding(fragment.curPadding);
        // Exceptions from the RoundCornerFrameLayout casts or setCornerRadius are caught and
        // discarded, so none leaves this block and later views are skipped.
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
