/*
 * Closes the collage fragment's photo popup when the cancel entry in its popup layout is clicked,
 * without changing any photo.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

/** @noinspection ALL*/
class DismissPopupClickListener implements View.OnClickListener {
    final FragmentCollageEighteen fragmentCollageEighteen;

    DismissPopupClickListener(FragmentCollageEighteen fragmentCollageEighteen) {
        this.fragmentCollageEighteen = fragmentCollageEighteen;
    }

    @Override
    public void onClick(View view) {
        fragmentCollageEighteen.mPopupWindow.dismiss();
    }
}
