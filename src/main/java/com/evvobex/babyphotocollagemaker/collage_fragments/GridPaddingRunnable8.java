/*
 * One refresh of a grid's spacing and rounding: setGridPadding with curPadding, then curRadius on
 * frames fl1 through fl6. Both values are read from the fragment when run executes, not captured
 * at construction, so changes made to the fragment before then are the ones applied.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;

/**
 * Runs after layout, when cell sizes are real. Applies the stored padding and radius.
 */
class GridPaddingRunnable8 implements Runnable {
    final FragmentCollageThirtyThree fragment;

    GridPaddingRunnable8(FragmentCollageThirtyThree fragmentCollageThirtyThree) {
        fragment = fragmentCollageThirtyThree;
    }

    @Override
    public void run() {
        // Kept outside the try, so a frame that fails the RoundCornerFrameLayout cast never blocks
        // the padding update.
        fragment.setGridPadding(fragment.curPadding);

        // Exceptions are swallowed as in setCornerRadius.
        try {
            ((RoundCornerFrameLayout) fragment.fl1).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl2).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl3).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl4).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl5).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl6).setCornerRadius(fragment.curRadius);
        } catch (Exception e) {

        }

    }
}
