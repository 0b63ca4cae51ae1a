/*
 * Stores a FragmentCollageTwentyTwo and a view so that a later run can call optimizeLayout on that
 * view.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

/**
 * Runs optimizeLayout from the message queue, after onViewCreated has returned.
 */
class OptimizeLayoutRunnable19 implements Runnable {
    final FragmentCollageTwentyTwo fragment;
    final View view;

    OptimizeLayoutRunnable19(FragmentCollageTwentyTwo fragmentCollageTwentyTwo, View view) {
        this.fragment = fragmentCollageTwentyTwo;
        this.view = view;
    }

    @Override
    public void run() {
        // Both fields are final, so every run repeats the same call with the same stored view.
        this.fragment.optimizeLayout(this.view);
    }
}
