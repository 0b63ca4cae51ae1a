/*
 * Binds an int array of image resources to numbered rows, loading each image through Glide at 150
 * by 150 pixels with caching off. Rows after the eighth show or hide imageView2 according to
 * isUnlocked. setUnlocked changes that flag and redraws every row. Stable ids are on, and each
 * row's id equals its position.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvobex.babyphotocollagemaker.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;

public class IconListAdapter extends RecyclerView.Adapter<IconListViewHolder> {

    final int[] iconDataset;
    public Context ctx;
    IconImageListener listener;
    private boolean isUnlocked = false;
    /**
     * Holds the most recently inflated row view, replaced on every onCreateViewHolder call.
     */
    private View itemView = null;

    public IconListAdapter(Context context, int[] iconDataset, boolean isUnlocked) {
        this.ctx = context;
        this.iconDataset = iconDataset;
        this.isUnlocked = isUnlocked;
        // Ids come from getItemId, so each row's stable id is its index.
        setHasStableIds(true);
    }


    @Override
    public IconListViewHolder onCreateViewHolder(ViewGroup viewGroup, final int position) {
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_list_item, viewGroup, false);
        IconListViewHolder viewHolder = new IconListViewHolder(this, itemView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return iconDataset.length;
    }

    @Override
    public int getItemViewType(final int position) {
        return position;
    }

    @Override
    public long getItemId(final int position) {

        return position;
    }

    @Override
    public void onBindViewHolder(IconListViewHolder holder, final int position) {
        // Numbers rows from one: position 0 shows 1, position 8 shows 9.
        holder.txt.setText(String.valueOf(position + 1));

        // Only index 8 and above sets imageView2. Each position has its own view type, so rows 0
        // to 7 keep the layout's own visibility.
        if (position > 7) {
            if (isUnlocked) {

                holder.imageView2.setVisibility(View.GONE);
            } else {

                holder.imageView2.setVisibility(View.VISIBLE);
            }
        }


        // Skips both the disk and memory cache, so each bind decodes the image again; override
        // limits the decode to 150 by 150 pixels.
        Glide.with(ctx).load(iconDataset[position]).thumbnail(0.8f).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().override(150, 150).dontAnimate().placeholder(R.drawable.no_image).error(R.drawable.no_image).into(holder.imageView1);


    }

    public void setListner(IconImageListener listner) {
        this.listener = listner;
    }

    public void setUnlocked(boolean b) {
        isUnlocked = b;
        this.notifyDataSetChanged();
    }
}
