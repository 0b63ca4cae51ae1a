/*
 * Binds parallel arrays of effect icons and names into rows, and gives only the row at
 * selected_position the select colour and a visible strength text. Each row's view gets an
 * EffectClickListener with this adapter and its position. A single strength is kept for the whole
 * list, not one per row, so after the selection moves the new row shows the last stored strength
 * until the editor stores another.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvobex.babyphotocollagemaker.R;

/**
 * The effects list of both collage editors. Row 0 is "no effect". The selected row shows the
 * strength the editor stored with setSelected_position_progress.
 */
public class EffectAdapter extends RecyclerView.Adapter<EffectViewHolder> {
    private Context context;
    int[] iconImages;
    private String[] names;
    EffectSelectionListener listener;
    /**
     * Starts at 0, so row 0 is highlighted before any selection is made.
     */
    int selected_position = 0;
    /**
     * The one strength for the list, 50 until the editor stores a value.
     */
    int selected_position_progress = 50;

    public EffectAdapter(Context context, int[] iconImages, String[] names) {
        this.context = context;
        this.iconImages = iconImages;
        this.names = names;
    }

    @Override
    public int getItemCount() {
        // names is indexed by the same positions, so it must be at least as long as iconImages.
        return iconImages.length;
    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EffectViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.bpcm_effects_recycler_item, parent, false));
    }

    @Override
    public void onBindViewHolder(EffectViewHolder holder, int position) {
        holder.item_image.setImageResource(iconImages[position]);
        holder.effect_name.setText(names[position]);
        if (selected_position == position) {
            holder.progress_text.setVisibility(View.VISIBLE);
            holder.progress_text.setText(String.valueOf(selected_position_progress));
            holder.relativeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.layout_background_color_select));
        } else {
            // GONE, unlike INVISIBLE, leaves no space for the text. Both branches set visibility
            // and background because holders are reused for other positions.
            holder.progress_text.setVisibility(View.GONE);
            holder.relativeLayout.setBackgroundColor(0);
        }
        holder.itemView.setOnClickListener(new EffectClickListener(this, position));
    }

    public void setOnItemClickListner(EffectSelectionListener listner) {
        this.listener = listner;
    }

    public void setSelected(int position) {
        selected_position = position;
        notifyDataSetChanged();
    }

    public int getSelected() {
        return selected_position;
    }

    /**
     * The strength of the selected row; callers ask for the selected row only.
     */
    public int getSelected_position_progress(int position) {
        // The position argument is ignored, and the same stored strength comes back for any row.
        return selected_position_progress;
    }

    public void setSelected_position_progress(int progress) {
        selected_position_progress = progress;
        // Only the selected row displays the strength, so rebinding just that row is enough.
        notifyItemChanged(selected_position);
    }
}
