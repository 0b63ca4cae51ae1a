/*
 * Closes the fragment's popup when its cancel entry is clicked, by dismissing the PopupWindow kept
 * in the fragment's mPopupWindow field.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class DismissClickListener implements View.OnClickListener{

        final FragmentCollageFourtyTwo fragment;

        DismissClickListener(FragmentCollageFourtyTwo fragment) {
            this.fragment = fragment;
        }

        public void onClick(View v) {
                fragment.mPopupWindow.dismiss();
            }

}
