/*
 * Runnable for FragmentCollageFour that calls optimizeLayout with the view v, fixed at
 * construction, whenever run executes.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class OptimizeLayoutRunnable5 implements Runnable {
    final FragmentCollageFour fragment;
    final View v;

    OptimizeLayoutRunnable5(FragmentCollageFour fragment, View v) {
        this.fragment = fragment;
        this.v = v;
    }


    @Override
    public void run() {
        fragment.optimizeLayout(v);
    }
}
