/*
 * Defers optimizeLayout on the fragment's root view until the view's message queue runs it, after
 * onViewCreated has posted it.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class OptimizeLayoutTask implements Runnable {
    private final FragmentCollageExtraTwo fragment;
    private final View view;

    OptimizeLayoutTask(FragmentCollageExtraTwo fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        fragment.optimizeLayout(view);
    }
}
