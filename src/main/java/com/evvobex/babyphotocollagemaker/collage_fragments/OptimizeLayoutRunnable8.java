/*
 * Final Runnable that calls FragmentCollageNineteen.optimizeLayout on the captured root view,
 * leaving the timing of that layout work to whoever runs it.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

final class OptimizeLayoutRunnable8 implements Runnable {
    final FragmentCollageNineteen fragment;
    final View rootView;

    OptimizeLayoutRunnable8(FragmentCollageNineteen nineteen, View view) {
        this.fragment = nineteen;
        this.rootView = view;
    }

    public void run() {
        this.fragment.optimizeLayout(this.rootView);
    }
}
