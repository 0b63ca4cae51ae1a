/*
 * Connects a SortedList to a RecyclerView adapter by passing each insert, remove, move and change
 * report to the matching notify call. Subclasses still supply the item comparison methods that
 * SortedList.Callback requires.
 */
package com.evvobex.babyphotocollagemaker.widgetutil;

import android.support.v7.widget.RecyclerView;

import android.support.v7.util.SortedList;

public abstract class ListUpdateAdapter<T2> extends SortedList.Callback<T2> {
    final RecyclerView.Adapter adapter;

    public ListUpdateAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInserted(int position, int count) {
        this.adapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        this.adapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        this.adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count) {
        // No payload is passed, so every row in the range is fully rebound.
        this.adapter.notifyItemRangeChanged(position, count);
    }
}
