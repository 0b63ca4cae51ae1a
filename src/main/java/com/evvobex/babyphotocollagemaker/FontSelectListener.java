/*
 * Applies the font at the clicked position to the text and marks that item as selected in the font
 * list.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;

import com.evvobex.babyphotocollagemaker.adapter.OnItemClickListener;
import com.evvobex.babyphotocollagemaker.adapter.FontAdapter;

class FontSelectListener implements OnItemClickListener {
    final BPCM_FreeCollageActivity activity;
    final FontAdapter adapter;

    FontSelectListener(BPCM_FreeCollageActivity activity, FontAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes fontNameArr directly, so the adapter's items must line up with that
        // array.
        this.activity.setTextFonts(this.activity.fontNameArr[position]);
        this.adapter.setSelected(position);
        // The full refresh redraws the old and the new selected item.
        this.adapter.notifyDataSetChanged();
    }
}
