/*
 * Parses the palette entry at the clicked position with Color.parseColor and passes it to
 * updateColor with 1 as the second argument. TextColorPickerCallback makes the same call for a
 * color picked in the dialog.
 */
package com.evvobex.babyphotocollagemaker.texteditor;

import android.graphics.Color;
import android.view.View;

import com.evvobex.babyphotocollagemaker.adapter.OnItemClickListener;

class TextColorItemClickListener implements OnItemClickListener {
    final BPCM_TextActivity activity;

    TextColorItemClickListener(BPCM_TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.updateColor(Color.parseColor(activity.pallete[position]), 1);

    }
}
