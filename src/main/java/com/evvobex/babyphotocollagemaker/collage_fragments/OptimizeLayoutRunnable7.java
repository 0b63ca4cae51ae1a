/*
 * On run, calls FragmentCollageFourtyFive.optimizeLayout with the view stored at construction.
 * Both the fragment and the view references are final.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class OptimizeLayoutRunnable7 implements Runnable {
	final FragmentCollageFourtyFive fragment;
	final View view;

	OptimizeLayoutRunnable7(FragmentCollageFourtyFive fragment, View view) {
		this.fragment = fragment;
		this.view = view;
	}

	@Override
	public void run() {
		fragment.optimizeLayout(view);
	}
}
