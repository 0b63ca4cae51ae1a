/*
 * Click handler for the popup's cancel entry; it only dismisses the shared popup window and leaves
 * focus and every stored bitmap unchanged.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {
    final FragmentCollageThirtyEight fragmentCollageThirtyEight;

    PopupDismissClickListener(FragmentCollageThirtyEight fragmentCollageThirtyEight) {
        this.fragmentCollageThirtyEight = fragmentCollageThirtyEight;
    }

    @Override
    public void onClick(View v) {
        this.fragmentCollageThirtyEight.mPopupWindow.dismiss();
    }
}
