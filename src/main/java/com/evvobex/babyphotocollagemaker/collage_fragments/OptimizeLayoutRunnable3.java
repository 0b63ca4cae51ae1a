/*
 * Stores a FragmentCollageFifteen and a view. When run, it asks the fragment to optimize the
 * layout of that view.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class OptimizeLayoutRunnable3 implements Runnable {
    final FragmentCollageFifteen fragment;
    final View view;

    OptimizeLayoutRunnable3(FragmentCollageFifteen fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        fragment.optimizeLayout(this.view);
    }
}
