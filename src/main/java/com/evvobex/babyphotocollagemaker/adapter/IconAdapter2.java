/*
 * Shows a strip of drawable icons, loaded through Glide and tinted, and highlights one selected
 * position by background colour. Each bound icon gets a click handler that reports its position
 * and resource id to the listener set through setOnItemClickListner, so that listener must be set
 * before any tap. setSelected stores the chosen position and rebinds every row.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvobex.babyphotocollagemaker.R;
import com.bumptech.glide.Glide;

public class IconAdapter2 extends RecyclerView.Adapter<IconViewHolder2> {
    private Context context;
    int[] iconImages;
    IconSelectListener listener;
    /**
     * 500 matches no row in lists of up to 500 icons, so nothing is highlighted before
     * setSelected.
     */
    private int selected_position = 500;

    public IconAdapter2(Context context, int[] iconImages) {
        this.context = context;

        this.iconImages = iconImages;
    }

    @Override
    public int getItemCount() {
        return this.iconImages.length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps each holder tied to a single row; the type also becomes
        // the item view's id.
        return position;
    }

    @Override
    public IconViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        IconViewHolder2 imageViewHolder = new IconViewHolder2(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.bpcm_collage_recycler_item, parent, false));
        imageViewHolder.itemView.setId(viewType);
        imageViewHolder.itemView.setFocusable(false);
        imageViewHolder.itemView.setFocusableInTouchMode(false);
        return imageViewHolder;
    }

    @Override
    public void onBindViewHolder(IconViewHolder2 holder, final int position) {
        holder.iconImageView.setImageResource(this.iconImages[position]);
        Glide.with(this.context).load(Integer.valueOf(this.iconImages[position])).thumbnail(0.5f).fitCenter().into(holder.iconImageView);
        // -1 is opaque white as an ARGB int, so every icon is tinted white.
        holder.iconImageView.setColorFilter(-1);
        if (this.selected_position == position) {
            holder.rl_item.setBackgroundColor(ContextCompat.getColor(this.context, R.color.layout_background_color));
        } else {
            holder.rl_item.setBackgroundColor(ContextCompat.getColor(this.context, R.color.layout_background_color_select));
        }
        holder.iconImageView.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, not the holder's current layout
                // position.
                IconAdapter2.this.listener.onImageClick(position, IconAdapter2.this.iconImages[position]);
            }
        });
    }

    public void setOnItemClickListner(IconSelectListener listner) {
        this.listener = listner;
    }

    public void setSelected(int position) {
        this.selected_position = position;
        notifyDataSetChanged();
    }
}
