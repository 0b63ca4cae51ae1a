/*
 * Holds the FragmentCollageFourtyFive fragment, target image view, GL surface view and bitmap, and
 * once the surface is created hands itself to an ApplyGlImageRunnable2 posted on the UI thread so
 * that runnable can read them.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.graphics.Bitmap;

import com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;

import org.wysaid.view.ImageGLSurfaceView;
import org.wysaid.view.ImageGLSurfaceView.OnSurfaceCreatedCallback;

class GlSurfaceCreatedCallback3 implements OnSurfaceCreatedCallback {
	final FragmentCollageFourtyFive fragment;
	final GLFilterImageView img;
	final ImageGLSurfaceView mainImageView;
	final Bitmap bitmap;

	GlSurfaceCreatedCallback3(FragmentCollageFourtyFive fragment, GLFilterImageView img,
			ImageGLSurfaceView mainImageView, Bitmap bitmap) {
		this.fragment = fragment;
		this.img = img;
		this.mainImageView = mainImageView;
		this.bitmap = bitmap;
	}

	@Override
	public void surfaceCreated() {
		// Returns early when no gallery bitmaps are selected, so no runnable is posted.
		if (BPCM_ImageGalleryActivity.selectedBitmaps.size() <= 0) {
			return;
		}
		fragment.getActivity().runOnUiThread(new ApplyGlImageRunnable2(this));
	}
}
