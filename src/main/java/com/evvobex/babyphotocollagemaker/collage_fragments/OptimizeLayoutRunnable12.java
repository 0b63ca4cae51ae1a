/*
 * Packages a single optimizeLayout call for FragmentCollageThirtyThree as a Runnable, holding the
 * view argument until run.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

/**
 * Defers optimizeLayout until the posted view processes its queue.
 */
class OptimizeLayoutRunnable12 implements Runnable {
    final FragmentCollageThirtyThree fragment;
    final View view;

    OptimizeLayoutRunnable12(FragmentCollageThirtyThree fragmentCollageThirtyThree, View view) {
        fragment = fragmentCollageThirtyThree;
        this.view = view;
    }

    @Override
    public void run() {
        // Uses the view captured at construction, not one fetched when run.
        fragment.optimizeLayout(view);
    }
}
