/*
 * Click handler that closes the fragment's popup and then calls onGalleryButtonClick with the
 * fixed argument 633.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class OpenClickListener2 implements View.OnClickListener {
    final FragmentCollageThirty fragment;

    OpenClickListener2(FragmentCollageThirty fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mPopupWindow.dismiss();
        fragment.onGalleryButtonClick(633);
    }
}
