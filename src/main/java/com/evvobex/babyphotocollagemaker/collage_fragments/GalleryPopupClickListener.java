/*
 * Handles the popup's open action: closes the popup and starts a gallery pick with code 633, which
 * replaces the focused photo.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class GalleryPopupClickListener implements View.OnClickListener {
	final FragmentCollageFourtyFive fragment;

	GalleryPopupClickListener(FragmentCollageFourtyFive fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.mPopupWindow.dismiss();
		fragment.onGalleryButtonClick(633);
	}
}
