/*
 * Applies a picked solid color as the collage editor's background, clearing any image or drawable
 * background first, and resets the selection state of the background and color adapters.
 */
package com.evvobex.babyphotocollagemaker;

import com.evvobex.babyphotocollagemaker.widget.ColorListener;

class CollageColorSelectionListener implements ColorListener {
    final BPCM_CollageEditorActivity activity;

    CollageColorSelectionListener(BPCM_CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColor(int code) {
        // The bitmap and the background resource are cleared so only the plain color remains
        // visible.
        this.activity.bg_image.setImageBitmap(null);
        this.activity.bg_image.setBackgroundResource(0);
        this.activity.bg_image.setBackgroundColor(code);
        this.activity.numBGSelection = false;
        this.activity.numBGSelection = false;
        if (this.activity.bg_adapter != null) {
            // The same value, 500, goes to textNum, to both adapters' setSelected calls and to
            // colNum.
            activity.textNum = 500;
            this.activity.bg_adapter.setSelected(activity.textNum);
        }
        if (this.activity.colorAdapter != null) {
            this.activity.colorAdapter.setSelected(500);
        }
        this.activity.colNum = 500;
        this.activity.callClear();
    }
}
