/*
 * Defers FragmentCollageThirtyOne's optimizeLayout. The fragment and view are fixed at
 * construction and passed through unchanged each time run is called.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class OptimizeLayoutRunnable11 implements Runnable {
    final View view;
    final FragmentCollageThirtyOne fragment;

    OptimizeLayoutRunnable11(FragmentCollageThirtyOne fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        fragment.optimizeLayout(view);
    }
}
