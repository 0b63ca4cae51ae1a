/*
 * Shows one row per entry of two parallel arrays, an icon resource and a label, and paints only
 * the row at selected_position with the select colour. Each bind gives the row an
 * ItemImageClickListener that carries this adapter and that row's position. setSelected moves the
 * highlight by rebinding every row.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evvobex.babyphotocollagemaker.R;

/**
 * The footer of both collage editors: an icon and a label per tool, the selected one highlighted.
 */
public class BackgroundImageAdapter extends RecyclerView.Adapter<IconTextViewHolder> {
    private Context context;
    int[] iconImages;
    private String[] labels;
    /**
     * Package-private, and null until setOnItemClickListner is called.
     */
    BackgroundImageListener listener;
    /**
     * 500 means nothing is selected.
     */
    private int selected_position = 500;

    public BackgroundImageAdapter(Context context, int[] iconImages, String[] labels) {
        this.context = context;
        this.iconImages = iconImages;
        this.labels = labels;
    }

    @Override
    public int getItemCount() {
        // The row count comes from iconImages alone, so labels must be at least as long or the
        // label lookup in onBindViewHolder throws.
        return iconImages.length;
    }

    @Override
    public IconTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IconTextViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.icon_recycler_item, parent, false));
    }

    @Override
    public void onBindViewHolder(IconTextViewHolder holder, int position) {
        holder.iconImageView.setImageResource(iconImages[position]);
        holder.ic_name.setText(labels[position]);
        // Colour 0 is fully transparent, so the other rows show no highlight. Both cases set the
        // colour, so a recycled view never keeps an old highlight.
        holder.linearLayout.setBackgroundColor(selected_position == position
                ? ContextCompat.getColor(context, R.color.layout_background_color_select) : 0);
        holder.linearLayout.setOnClickListener(new ItemImageClickListener(this, position));
    }

    public void setOnItemClickListner(BackgroundImageListener listner) {
        this.listener = listner;
    }

    public void setSelected(int position) {
        selected_position = position;
        // notifyDataSetChanged rebinds all rows, which clears the old highlight as well as drawing
        // the new one.
        notifyDataSetChanged();
    }
}
