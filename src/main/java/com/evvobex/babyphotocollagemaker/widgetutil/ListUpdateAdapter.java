package com.evvobex.babyphotocollagemaker.widgetutil;

import android.support.v7.widget.RecyclerView;

import android.support.v7.util.SortedList;

/**
 * Relays each list change straight to the wrapped RecyclerView adapter, so the adapter redraws
 * only the affected rows.
 */
public abstract class ListUpdateAdapter<T2> extends SortedList.Callback<T2> {
    final RecyclerView.Adapter adapter;

    public ListUpdateAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInserted(int i, int i2) {
        this.adapter.notifyItemRangeInserted(i, i2);
    }

    @Override
    public void onRemoved(int i, int i2) {
        this.adapter.notifyItemRangeRemoved(i, i2);
    }

    /**
     * The two arguments here are the from and to positions, not a start and a count.
     */
    @Override
    public void onMoved(int i, int i2) {
        this.adapter.notifyItemMoved(i, i2);
    }

    @Override
    public void onChanged(int i, int i2) {
        this.adapter.notifyItemRangeChanged(i, i2);
    }
}
