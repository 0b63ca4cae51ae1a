/*
 * Captures a FragmentCollageTwelve and a view, and calls the fragment's optimizeLayout with that
 * view whenever run executes.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class OptimizeLayoutRunnable13 implements Runnable {

    final View view;
    final FragmentCollageTwelve fragment;

    OptimizeLayoutRunnable13(FragmentCollageTwelve fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    public void run() {
        fragment.optimizeLayout(view);
    }

}
