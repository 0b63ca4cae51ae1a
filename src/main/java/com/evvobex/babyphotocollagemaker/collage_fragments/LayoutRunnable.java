/*
 * Defers the fragment's optimizeLayout call for its root view until this runnable is run from the
 * view's message queue.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class LayoutRunnable implements Runnable {
    final FragmentCollageTen fragment;
    final View view;
    LayoutRunnable(FragmentCollageTen cls, View v){
       fragment = cls; view = v;
    }
    @Override
    public void run() {
        fragment.optimizeLayout(view);
    }
}
