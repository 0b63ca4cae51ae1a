/*
 * Shows one drawable thumbnail per array entry in a RecyclerView. Each one is loaded through Glide
 * at 200 by 200 pixels, with a fresh indeterminate progress placeholder and a fallback image on
 * error.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evvobex.babyphotocollagemaker.R;
import com.bumptech.glide.Glide;
import com.evvobex.babyphotocollagemaker.widget.ProgressAnimationLoader;

public class SnapRecyclerAdapter extends RecyclerView.Adapter<SnapViewHolder> {
    private Activity mContext;
    boolean stickerShowPurchase = false;
    private int[] thumbnail = new int[0];

    public SnapRecyclerAdapter(Activity context, int[] thumbnail) {
        this.thumbnail = thumbnail;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return this.thumbnail.length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are not shared between positions, and
        // onCreateViewHolder uses the type as the view id.
        return position;
    }

    @Override
    public SnapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SnapViewHolder imageViewHolder = new SnapViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_snap, parent, false));
        imageViewHolder.itemView.setId(viewType);
        imageViewHolder.itemView.setFocusable(false);
        imageViewHolder.itemView.setFocusableInTouchMode(false);
        return imageViewHolder;
    }

    @Override
    public void onBindViewHolder(SnapViewHolder holder, int position) {
        // Glide cancels any earlier request on the same target view, so rebinding a holder
        // replaces its image.
        Glide.with(this.mContext).load(Integer.valueOf(this.thumbnail[position])).override(200, 200).placeholder(new ProgressAnimationLoader().getProgressBarIndeterminate(this.mContext)).error(R.drawable.no_image).into(holder.image);
    }
}
