package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

/**
 * Runs optimizeLayout on the view captured when it was posted.
 */
class OptimizeLayoutRunnable14 implements Runnable {

    final FragmentCollageTwenty fragment;
    final View                  view;

    OptimizeLayoutRunnable14(FragmentCollageTwenty fragmentcollagetwenty, View view1) {
        fragment = fragmentcollagetwenty;
        view = view1;
    }

    @Override
    public void run() {
        fragment.optimizeLayout(view);
    }
}
