/*
 * Calls FragmentCollageSeventeen's optimizeLayout on the view captured at construction each time
 * run executes, so the layout pass can be deferred.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class OptimizeLayoutRunnable9 implements Runnable {
    final FragmentCollageSeventeen fragment;
    final View view;

    OptimizeLayoutRunnable9(FragmentCollageSeventeen fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        this.fragment.optimizeLayout(view);
    }
}
