/*
 * Closes the popup and opens the image picker with request 633, so the chosen photo replaces the
 * one in the focused cell.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

/** @noinspection ALL*/
class ReplacePhotoClickListener implements View.OnClickListener {
    final FragmentCollageEighteen fragmentCollageEighteen;

    ReplacePhotoClickListener(FragmentCollageEighteen fragmentCollageEighteen) {
        this.fragmentCollageEighteen = fragmentCollageEighteen;
    }

    @Override
    public void onClick(View view) {
        fragmentCollageEighteen.mPopupWindow.dismiss();
        fragmentCollageEighteen.onGalleryButtonClick(633);
    }
}
