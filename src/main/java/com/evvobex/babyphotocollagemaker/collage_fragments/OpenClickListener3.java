/*
 * Click handler for FragmentCollageThirtyOne. It closes mPopupWindow first, then passes control to
 * the fragment's onGalleryButtonClick.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class OpenClickListener3 implements View.OnClickListener{
        final FragmentCollageThirtyOne fragment;
        OpenClickListener3(FragmentCollageThirtyOne fragment){
            this.fragment=fragment;
        }

        @Override
        public void onClick(View view) {
            // Dismissal comes first, so the popup is already closed when the gallery call runs.
            fragment.mPopupWindow.dismiss();
            // 633: pick an image to replace the focused one
            fragment.onGalleryButtonClick(633);
        }
    }
