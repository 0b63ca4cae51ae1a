/*
 * Row tag for SnapGridAdapter that keeps the row's lock icon view.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.widget.ImageView;

public class SnapGridViewHolder {
    final SnapGridAdapter adapter;
    ImageView img_lock;

    public SnapGridViewHolder(SnapGridAdapter snapGridAdapter) {
        this.adapter = snapGridAdapter;
    }
}
