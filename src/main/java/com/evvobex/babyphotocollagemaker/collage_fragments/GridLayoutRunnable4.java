/*
 * Pushes FragmentCollageNineteen's curPadding through setGridPadding and gives fl1 to fl4 the
 * fragment's curRadius as their corner radius.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;

final class GridLayoutRunnable4 implements Runnable {
    final FragmentCollageNineteen fragment;

    GridLayoutRunnable4(FragmentCollageNineteen nineteen) {
        this.fragment = nineteen;
    }

    public void run() {
        this.fragment.setGridPadding(this.fragment.curPadding);
        // Exceptions here are caught and dropped; views after the failing one keep their old
        // radius, and the padding is not undone.
        try {
            ((RoundCornerFrameLayout) this.fragment.fl1).setCornerRadius(this.fragment.curRadius);
            ((RoundCornerFrameLayout) this.fragment.fl2).setCornerRadius(this.fragment.curRadius);
            ((RoundCornerFrameLayout) this.fragment.fl3).setCornerRadius(this.fragment.curRadius);
            ((RoundCornerFrameLayout) this.fragment.fl4).setCornerRadius(this.fragment.curRadius);
        } catch (Exception e) {

        }
    }
}
