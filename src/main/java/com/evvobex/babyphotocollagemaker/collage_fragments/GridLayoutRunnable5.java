/*
 * Applies FragmentCollageSeventeen's stored padding and corner radius: the padding goes through
 * setGridPadding, then the radius is set on fl1 to fl4 as RoundCornerFrameLayout instances.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;

class GridLayoutRunnable5 implements Runnable {
    final FragmentCollageSeventeen fragment;

    GridLayoutRunnable5(FragmentCollageSeventeen fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.setGridPadding(this.fragment.curPadding);
        // curRadius is read at run time, not at construction, so each run picks up the latest
        // value; failures are silently ignored.
        try {
            ((RoundCornerFrameLayout) this.fragment.fl1).setCornerRadius(this.fragment.curRadius);
            ((RoundCornerFrameLayout) this.fragment.fl2).setCornerRadius(this.fragment.curRadius);
            ((RoundCornerFrameLayout) this.fragment.fl3).setCornerRadius(this.fragment.curRadius);
            ((RoundCornerFrameLayout) this.fragment.fl4).setCornerRadius(this.fragment.curRadius);
        } catch (Exception e) {
        }
    }
}
