/*
 * Lets the user replace the focused cell's photo from the popup menu. It dismisses the popup and
 * opens the image picker with code 633, so onActivityResult stores the pick in the focused cell's
 * existing list index.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class OpenGalleryClickListener implements View.OnClickListener {
    private final FragmentCollageExtraTwo fragment;

    OpenGalleryClickListener(FragmentCollageExtraTwo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mPopupWindow.dismiss();
        fragment.onGalleryButtonClick(FragmentCollageExtraTwo.REQUEST_CODE_GALLERY_FREE_SWAP_NEW);
    }
}
