/*
 * Forwards its captured view to FragmentCollageFifty's optimizeLayout when the Runnable runs, so
 * the call can be queued instead of made directly.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class OptimizeLayoutRunnable4 implements Runnable {

    final View view;
    final FragmentCollageFifty fragment;

    OptimizeLayoutRunnable4(FragmentCollageFifty fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        fragment.optimizeLayout(view);
    }
}
