/*
 * Handles taps in the font list. It applies the font named at the tapped position, marks that row
 * as selected and refreshes the list.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;

import com.evvobex.babyphotocollagemaker.adapter.OnItemClickListener;
import com.evvobex.babyphotocollagemaker.adapter.FontAdapter;

class FontItemClickListener implements OnItemClickListener {

    final BPCM_CollageEditorActivity activity;
    final FontAdapter fontAdapter;

    FontItemClickListener(BPCM_CollageEditorActivity activity, FontAdapter fontAdapter) {
        this.activity = activity;
        this.fontAdapter = fontAdapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes fontNameArr, so the adapter's rows must follow that array's order.
        activity.setTextFonts(activity.fontNameArr[position]);
        fontAdapter.setSelected(position);
        // A full refresh redraws all rows, so the previous selection's highlight is updated too.
        fontAdapter.notifyDataSetChanged();
    }
}
