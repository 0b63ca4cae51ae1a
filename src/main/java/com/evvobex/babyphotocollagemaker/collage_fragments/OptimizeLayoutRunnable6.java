/*
 * Final Runnable that defers FragmentCollageFourtyEight.optimizeLayout on a captured view. Because
 * it is final it cannot be subclassed, and run simply forwards the call.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

final class OptimizeLayoutRunnable6 implements Runnable {
    final FragmentCollageFourtyEight fragment;
    final View view;

    OptimizeLayoutRunnable6(FragmentCollageFourtyEight fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    public void run() {
        this.fragment.optimizeLayout(this.view);
    }
}
