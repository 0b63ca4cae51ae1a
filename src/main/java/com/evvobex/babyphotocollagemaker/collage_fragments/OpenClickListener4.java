/*
 * Closes FragmentCollageThirtyTwo's popup on click, then calls its onGalleryButtonClick with 633.
 * The popup must be non-null when the click happens.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class OpenClickListener4 implements View.OnClickListener {
    final FragmentCollageThirtyTwo fragment;

    OpenClickListener4(FragmentCollageThirtyTwo fragment) {
        super();

        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.mPopupWindow.dismiss();
        this.fragment.onGalleryButtonClick(633);
    }
}
