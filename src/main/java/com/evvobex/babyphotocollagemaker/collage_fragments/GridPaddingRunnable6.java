/*
 * Applies FragmentCollageThirty's curPadding through setGridPadding, then its curRadius to fl1 to
 * fl5 as RoundCornerFrameLayout corner radii.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;

class GridPaddingRunnable6 implements Runnable {
    final FragmentCollageThirty fragment;

    GridPaddingRunnable6(FragmentCollageThirty fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.setGridPadding(fragment.curPadding);

        // The empty catch means a bad cast or call quietly ends the radius updates and keeps those
        // already made.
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
