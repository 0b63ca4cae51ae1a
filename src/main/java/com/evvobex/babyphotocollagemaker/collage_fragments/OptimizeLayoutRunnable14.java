/*
 * Holds a FragmentCollageTwenty and a view. run forwards the view to the fragment's
 * optimizeLayout, so the work happens whenever the Runnable is run.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class OptimizeLayoutRunnable14 implements Runnable {

    final FragmentCollageTwenty fragment;
    final View                  view;

    OptimizeLayoutRunnable14(FragmentCollageTwenty fragmentcollagetwenty, View view) {
        fragment = fragmentcollagetwenty;
        this.view = view;
    }

    @Override
    public void run() {
        fragment.optimizeLayout(view);
    }
}
