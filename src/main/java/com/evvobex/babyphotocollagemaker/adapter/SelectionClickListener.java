/*
 * Moves the adapter's single selected row to the clicked position and redraws both the old row and
 * the new one.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.view.View;

class SelectionClickListener implements View.OnClickListener {
    final BackgroundAdapter adapter;
    final int position;

    SelectionClickListener(BackgroundAdapter selectableAdapter, int position) {
        this.adapter = selectableAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The old row is redrawn before the index is overwritten, so it loses its selected look.
        this.adapter.notifyItemChanged(this.adapter.selected_position);
        this.adapter.selected_position = this.position;
        this.adapter.notifyItemChanged(this.adapter.selected_position);
    }
}
