/*
 * Reapplies the fragment's stored padding and corner radius to its five frames, and is posted from
 * optimizeLayout so it runs after the new strip sizes have been laid out.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;

class RefreshCornerRunnable implements Runnable {
    final FragmentCollageThirtyOne fragment;

    RefreshCornerRunnable(FragmentCollageThirtyOne fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Must run after layout, because setGridPadding places the dividers from the strips'
        // measured widths and positions.
        fragment.setGridPadding(fragment.curPadding);
        // A failed cast on any frame is caught, which skips the frames after it.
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
