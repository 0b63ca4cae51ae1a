/*
 * Applies FragmentCollageTwentyNine's curPadding and curRadius: the padding through
 * setGridPadding, and the radius on fl1 to fl5 cast to RoundCornerFrameLayout.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;

class GridPaddingRunnable12 implements Runnable {

    /**
     * Outer instance.
     */
    FragmentCollageTwentyNine fragment;

    GridPaddingRunnable12(FragmentCollageTwentyNine f){
        fragment=f;
    }

    @Override
    public void run() {
        // Both values are read when run executes, so the latest padding and radius take effect.
        fragment.setGridPadding(fragment.curPadding);

        // An exception stops the remaining radius calls and is dropped.
        try {
            ((RoundCornerFrameLayout) fragment.fl1).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl2).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl3).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl4).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl5).setCornerRadius(fragment.curRadius);
        } catch (Exception es) {
        }
    }
}
