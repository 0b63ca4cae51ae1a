/*
 * Defers the fragment's layout sizing until after onViewCreated has returned, by running
 * optimizeLayout on the view it was posted to.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

/** @noinspection ALL*/
class OptimizeLayoutRunnable implements java.lang.Runnable {

    final FragmentCollageEighteen fragment;
    final View view;

    OptimizeLayoutRunnable(FragmentCollageEighteen fragmentCollageEighteen, View view) {
        this.fragment = fragmentCollageEighteen;
        this.view = view;
    }

    @Override
    public void run() {
        fragment.optimizeLayout(view);
    }
}
