/*
 * Reapplies the fragment's current padding and corner radius to its five cells, after
 * optimizeLayout posts it.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;

class LayoutApplier implements Runnable {
    final FragmentCollageTwentyThreee fragment;

    LayoutApplier(FragmentCollageTwentyThreee fragmentCollageBabyThree) {
        this.fragment = fragmentCollageBabyThree;
    }

    @Override
    public void run() {
        // The argument is read as dp, and setGridPadding stores the pixel result back into
        // curPadding.
        this.fragment.setGridPadding(this.fragment.curPadding);
        // A failed cast is swallowed, leaving that cell and the cells after it unchanged.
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
