/*
 * On click, dismisses FragmentCollageFour's mPopupWindow and then calls the fragment's
 * onGalleryButtonClick with the fixed value 633.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class OpenGalleryClickListener2 implements View.OnClickListener {
    final FragmentCollageFour fragment;


    OpenGalleryClickListener2(FragmentCollageFour fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.mPopupWindow.dismiss();
        fragment.onGalleryButtonClick(633);
    }
}
