/*
 * Reapplies the fragment's current padding and corner radius to its five frames, fl1 to fl5.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;

class LayoutRefreshTask2 implements Runnable {
    final FragmentCollageTwentyEight fragment;

    LayoutRefreshTask2(FragmentCollageTwentyEight frag) {
        fragment = frag;
    }

    @Override
    public void run() {
        fragment.setGridPadding(fragment.curPadding);
        // All five casts share one try block, so a failure on one frame silently skips the frames
        // after it. Padding is set first, outside the try block, so any error it raises still
        // propagates.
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
