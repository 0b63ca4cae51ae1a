/*
 * Runnable that calls FragmentCollageEleven.optimizeLayout on the root view captured at
 * construction, each time run is invoked.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class OptimizeLayoutRunnable2 implements Runnable {

    final View rootView;
    final FragmentCollageEleven fragment;


    OptimizeLayoutRunnable2(FragmentCollageEleven _objectRef, View _rootView) {
        this.fragment = _objectRef;
        this.rootView = _rootView;
    }

    @Override
    public void run() {
        fragment.optimizeLayout(rootView);
    }
}
