/*
 * Calls FragmentCollageTwentyNine's optimizeLayout with the view given at construction. Both
 * references are final and are set only once.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class OptimizeLayoutRunnable16 implements Runnable {

    /**
     * Outer instance.
     */
    final FragmentCollageTwentyNine fragment;
    final View view;

    OptimizeLayoutRunnable16(FragmentCollageTwentyNine f, View v) {
        fragment = f;
        view = v;
    }

    @Override
    public void run() {
        fragment.optimizeLayout(view);
    }
}
