/*
 * Refreshes FragmentCollageTwentyTwo: it calls setGridPadding with curPadding, then sets each of
 * fl1 to fl5 to corner radius curRadius through a RoundCornerFrameLayout cast.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;

class GridPaddingRunnable13 implements Runnable {
    final FragmentCollageTwentyTwo fragment;

    GridPaddingRunnable13(FragmentCollageTwentyTwo fragmentCollageTwentyTwo) {
        this.fragment = fragmentCollageTwentyTwo;
    }

    @Override
    public void run() {
        this.fragment.setGridPadding(this.fragment.curPadding);
        // Casts and calls run in order inside one try; the first exception is swallowed and leaves
        // the rest of the five views at their old radius.
        try {
            ((RoundCornerFrameLayout) this.fragment.fl1).setCornerRadius(this.fragment.curRadius);
            ((RoundCornerFrameLayout) this.fragment.fl2).setCornerRadius(this.fragment.curRadius);
            ((RoundCornerFrameLayout) this.fragment.fl3).setCornerRadius(this.fragment.curRadius);
            ((RoundCornerFrameLayout) this.fragment.fl4).setCornerRadius(this.fragment.curRadius);
            ((RoundCornerFrameLayout) this.fragment.fl5).setCornerRadius(this.fragment.curRadius);
        } catch (Exception e) {
        }
    }
}
