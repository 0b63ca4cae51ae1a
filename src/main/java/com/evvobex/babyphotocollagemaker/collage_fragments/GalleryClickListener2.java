/*
 * Handles a popup option for FragmentCollageFourtyTwo: it dismisses the fragment's popup window,
 * then calls its onGalleryButtonClick with the value 633, in that order.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class GalleryClickListener2 implements View.OnClickListener{

        final FragmentCollageFourtyTwo fragment;

        GalleryClickListener2(FragmentCollageFourtyTwo fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.mPopupWindow.dismiss();
            fragment.onGalleryButtonClick(633);
        }

}
