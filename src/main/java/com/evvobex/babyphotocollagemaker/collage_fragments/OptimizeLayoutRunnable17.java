/*
 * When run, passes the stored view to FragmentCollageTwentySeven.optimizeLayout. run carries no
 * @Override annotation, yet it still implements Runnable.run.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class OptimizeLayoutRunnable17 implements Runnable {
    
    final FragmentCollageTwentySeven fragment;
    final View view;
    
    OptimizeLayoutRunnable17(FragmentCollageTwentySeven fragment, View view) {

        this.fragment = fragment;
        this.view = view;

    }

    public void run() {

        fragment.optimizeLayout(view);

    }
}
