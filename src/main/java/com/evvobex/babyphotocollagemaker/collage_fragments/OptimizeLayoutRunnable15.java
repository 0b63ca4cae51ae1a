/*
 * Runnable wrapper that forwards its captured view to FragmentCollageTwentyFour.optimizeLayout
 * when run, so the layout pass can be scheduled instead of done immediately.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class OptimizeLayoutRunnable15 implements Runnable {
    final FragmentCollageTwentyFour fragment;
    final View view;

    OptimizeLayoutRunnable15(FragmentCollageTwentyFour fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        fragment.optimizeLayout(view);
    }
}
