/*
 * Feeds a grid of drawable thumbnails, one per id in the array, each loaded by Glide at 200 by 200
 * pixels with a progress placeholder. Rows keep a SnapGridViewHolder in their tag. The adapter's
 * public image field points at whichever row's thumbnail view was bound last.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.content.Context;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evvobex.babyphotocollagemaker.BPCM_CustomSquareImageView;
import com.evvobex.babyphotocollagemaker.R;
import com.bumptech.glide.Glide;
import com.evvobex.babyphotocollagemaker.widget.ProgressAnimationLoader;

public class SnapGridAdapter extends BaseAdapter {
    /**
     * Rewritten on every getView call, so outside code that reads it gets the last bound row's
     * thumbnail view.
     */
    public BPCM_CustomSquareImageView image;
    private Activity mContext;
    boolean stickerShowPurchase = false;
    private int[] thumbnail = new int[0];

    public SnapGridAdapter(Activity context, int[] thumbnail, int square) {
        this.thumbnail = thumbnail;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return this.thumbnail.length;
    }

    @Override
    public Object getItem(int position) {
        return Integer.valueOf(this.thumbnail[position]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = ((LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_snap, null);
            SnapGridViewHolder holder = new SnapGridViewHolder(this);
            this.image = (BPCM_CustomSquareImageView) convertView.findViewById(R.id.thumbnail_image);
            // The lock icon is kept on the holder; the thumbnail view is not, and is looked up
            // again on each bind.
            holder.img_lock = (ImageView) convertView.findViewById(R.id.img_lock);
            convertView.setTag(holder);
        } else {
            SnapGridViewHolder holder = (SnapGridViewHolder) convertView.getTag();
            // a recycled row must load into its own thumbnail view
            this.image = (BPCM_CustomSquareImageView) convertView.findViewById(R.id.thumbnail_image);
        }
        // A new indeterminate progress drawable is built for each bind to serve as that cell's
        // placeholder.
        Glide.with(this.mContext).load(Integer.valueOf(this.thumbnail[pos])).override(200, 200).placeholder(new ProgressAnimationLoader().getProgressBarIndeterminate(this.mContext)).error(R.drawable.no_image).into(this.image);
        return convertView;
    }
}
