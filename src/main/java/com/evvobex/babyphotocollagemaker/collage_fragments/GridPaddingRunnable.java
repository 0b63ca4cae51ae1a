/*
 * Applies the fragment's stored padding and corner radius to the grid once it has been laid out.
 * optimizeLayout posts it, so it runs after the cell sizes it reads are in place. curPadding is
 * passed as the dp argument of setGridPadding. Any exception from the casts ends the radius
 * updates without notice.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;

/** @noinspection ALL*/
class GridPaddingRunnable implements java.lang.Runnable {
    final FragmentCollageEighteen fragment;

    GridPaddingRunnable(FragmentCollageEighteen fragmentCollageEighteen) {
        this.fragment = fragmentCollageEighteen;
    }

    @Override
    public void run() {
        fragment.setGridPadding(fragment.curPadding);
        try {
            ((RoundCornerFrameLayout) fragment.fl1).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl2).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl3).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl4).setCornerRadius(fragment.curRadius);
        } catch (Exception e) {
        }
    }
}
