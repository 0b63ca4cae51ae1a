/*
 * Defers FragmentCollageTwentyThreee's optimizeLayout for the captured view until run is called.
 * The constructor parameter's name differs from the type, but it holds that fragment.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class OptimizeLayoutRunnable18 implements Runnable {
    final FragmentCollageTwentyThreee fragment;
    final View view;

    OptimizeLayoutRunnable18(FragmentCollageTwentyThreee fragmentCollageBabyThree, View view) {
        this.fragment = fragmentCollageBabyThree;
        this.view = view;
    }

    @Override
    public void run() {
        this.fragment.optimizeLayout(this.view);
    }
}
