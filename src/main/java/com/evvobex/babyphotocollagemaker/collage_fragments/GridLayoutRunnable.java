/*
 * Reapplies the fragment's stored padding and corner radius once a layout pass has given the
 * containers their measured sizes.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;

class GridLayoutRunnable implements Runnable {

    final FragmentCollageFifty fragment;

    GridLayoutRunnable(FragmentCollageFifty fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.setGridPadding(fragment.curPadding);
        // If a frame is not a RoundCornerFrameLayout, the exception is swallowed and the frames
        // after it keep their old radius.
        try {
            ((RoundCornerFrameLayout) fragment.fl1).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl2).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl3).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl4).setCornerRadius(fragment.curRadius);
        } catch (Exception exception) {
        }
    }
}
