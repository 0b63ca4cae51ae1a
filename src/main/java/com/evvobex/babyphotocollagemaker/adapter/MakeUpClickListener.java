/*
 * Click handler for one MakeUpAdapter row, fixed to the position it was created with.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.view.View;

class MakeUpClickListener implements View.OnClickListener {
    final int position;
    final MakeUpAdapter adapter;

    MakeUpClickListener(MakeUpAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Rebinds the old selected row before overwriting the index, then rebinds the new one so
        // only it shows the marker.
        adapter.notifyItemChanged(adapter.selected_position);
        adapter.selected_position = position;
        adapter.notifyItemChanged(adapter.selected_position);
    }
}
