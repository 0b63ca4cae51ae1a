/*
 * Defers FragmentCollageTwentyFive.optimizeLayout for the stored view until run is called. The
 * fragment and view are final and are set once in the constructor.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class OptimizeLayoutTask2 implements Runnable {
    final FragmentCollageTwentyFive fragment;
    final View view;

    OptimizeLayoutTask2(FragmentCollageTwentyFive fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        this.fragment.optimizeLayout(this.view);
    }
}
