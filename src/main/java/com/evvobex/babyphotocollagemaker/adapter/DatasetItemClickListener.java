/*
 * Forwards a tap on an icon row to the adapter's listener, reporting a one-based position but
 * reading the icon at the zero-based index: tapping the third row sends 3 and iconDataset[2].
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.view.View;

class DatasetItemClickListener implements android.view.View.OnClickListener {
    final IconListAdapter adapter;
    final ImageViewHolder holder;

    DatasetItemClickListener(ImageViewHolder holder, IconListAdapter datasetAdapter) {
        this.holder = holder;
        adapter = datasetAdapter;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.listener.onImageClick(holder.getLayoutPosition() + 1, holder.adapter.iconDataset[holder.getLayoutPosition()]);
    }

}
