/*
 * Click handler for one TextAdapter row, fixed to the position it was created with.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.view.View;

class TextClickListener implements View.OnClickListener {
    final int position;
    final TextAdapter adapter;

    TextClickListener(TextAdapter textAdapter, int position) {
        this.adapter = textAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Rebinds the old row before overwriting the index, then the new one, so only the new row
        // gets the selected text color.
        adapter.notifyItemChanged(adapter.selected_position);
        adapter.selected_position = position;
        adapter.notifyItemChanged(adapter.selected_position);
    }
}
