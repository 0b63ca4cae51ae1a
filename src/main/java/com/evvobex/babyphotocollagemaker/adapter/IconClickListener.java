/*
 * Click handler that passes the holder's layout position, and the iconDataset entry at that
 * position, to the adapter's IconImageListener.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.view.View;

class IconClickListener implements View.OnClickListener {
    final IconListViewHolder holder;
    final IconListAdapter adapter;

    IconClickListener(IconListViewHolder holder, IconListAdapter iconListAdapter) {
        this.holder = holder;
        this.adapter = iconListAdapter;
    }

    @Override
    public void onClick(View view) {
        // The position is read when the click happens, not stored. The listener must already be
        // set, or this call throws NullPointerException.
        holder.adapter.listener.onImageClick(holder.getLayoutPosition(), holder.adapter.iconDataset[holder.getLayoutPosition()]);
    }
}
