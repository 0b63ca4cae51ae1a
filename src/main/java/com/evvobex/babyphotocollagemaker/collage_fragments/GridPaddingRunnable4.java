/*
 * Syncs FragmentCollageFourtyEight with its stored settings: setGridPadding receives curPadding,
 * then each of the nine views fl1 to fl9 is cast to RoundCornerFrameLayout and given curRadius as
 * its corner radius.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;

final class GridPaddingRunnable4 implements Runnable {
    final FragmentCollageFourtyEight fragment;

    GridPaddingRunnable4(FragmentCollageFourtyEight fragment) {
        this.fragment = fragment;
    }

    public void run() {
        this.fragment.setGridPadding(this.fragment.curPadding);
        // All nine updates share one try and apply in order until the first failure; for example,
        // a ClassCastException at fl5 is dropped and leaves fl5 to fl9 unchanged, while fl1 to fl4
        // and the padding keep their new values.
        try {
            ((RoundCornerFrameLayout) this.fragment.fl1).setCornerRadius(this.fragment.curRadius);
            ((RoundCornerFrameLayout) this.fragment.fl2).setCornerRadius(this.fragment.curRadius);
            ((RoundCornerFrameLayout) this.fragment.fl3).setCornerRadius(this.fragment.curRadius);
            ((RoundCornerFrameLayout) this.fragment.fl4).setCornerRadius(this.fragment.curRadius);
            ((RoundCornerFrameLayout) this.fragment.fl5).setCornerRadius(this.fragment.curRadius);
            ((RoundCornerFrameLayout) this.fragment.fl6).setCornerRadius(this.fragment.curRadius);
            ((RoundCornerFrameLayout) this.fragment.fl7).setCornerRadius(this.fragment.curRadius);
            ((RoundCornerFrameLayout) this.fragment.fl8).setCornerRadius(this.fragment.curRadius);
            ((RoundCornerFrameLayout) this.fragment.fl9).setCornerRadius(this.fragment.curRadius);
        } catch (Exception e) {
        }
    }
}
