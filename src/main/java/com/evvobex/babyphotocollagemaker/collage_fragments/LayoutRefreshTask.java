/*
 * Re-applies the fragment's current grid padding and corner radius to all cells after
 * optimizeLayout posts it. It runs from view.post, so setGridPadding reads the containers' sizes
 * later than the layout parameter changes made in optimizeLayout.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;

class LayoutRefreshTask implements Runnable {
    private final FragmentCollageExtraTwo fragment;

    LayoutRefreshTask(FragmentCollageExtraTwo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.setGridPadding(fragment.curPadding);
        // A cast failure on any cell is ignored, so that cell and the ones after it keep their
        // previous radius.
        try {
            ((RoundCornerFrameLayout) fragment.fl1).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl2).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl3).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl4).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl5).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl6).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl7).setCornerRadius(fragment.curRadius);
        } catch (Exception ex) {

        }
    }
}
