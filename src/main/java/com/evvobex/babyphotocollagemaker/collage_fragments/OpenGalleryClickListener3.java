/*
 * Handles a click for FragmentCollageThirtyThree by closing its popup window before calling
 * onGalleryButtonClick(633), so the popup is gone when that call starts.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class OpenGalleryClickListener3 implements View.OnClickListener {
    final FragmentCollageThirtyThree fragment;

    OpenGalleryClickListener3(FragmentCollageThirtyThree fragmentCollageThirtyThree) {
        fragment = fragmentCollageThirtyThree;
    }

    @Override
    public void onClick(View v)
    {
        fragment.mPopupWindow.dismiss();
        fragment.onGalleryButtonClick(633);
    }
}
