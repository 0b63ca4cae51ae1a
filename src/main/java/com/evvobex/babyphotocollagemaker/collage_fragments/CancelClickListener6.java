/*
 * Click listener bound to one FragmentCollageThirtyOne that dismisses its mPopupWindow. The popup
 * must already exist, since dismiss is called without a null check.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class CancelClickListener6 implements View.OnClickListener {
        final FragmentCollageThirtyOne fragment;

        CancelClickListener6(FragmentCollageThirtyOne fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // Only closes the popup; focus and images stay unchanged.
            fragment.mPopupWindow.dismiss();
        }
    }
