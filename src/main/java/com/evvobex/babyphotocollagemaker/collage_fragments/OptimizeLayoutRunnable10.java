/*
 * Runnable that calls FragmentCollageThirtyEight.optimizeLayout on the view captured at
 * construction, so that layout pass happens only when the Runnable executes.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class OptimizeLayoutRunnable10 implements Runnable {
    final FragmentCollageThirtyEight fragmentCollageThirtyEight;
    final View view;

    OptimizeLayoutRunnable10(FragmentCollageThirtyEight fragmentCollageThirtyEight, View view) {
        this.fragmentCollageThirtyEight = fragmentCollageThirtyEight;
        this.view = view;
    }

    @Override
    public void run() {
        fragmentCollageThirtyEight.optimizeLayout(this.view);
    }
}
