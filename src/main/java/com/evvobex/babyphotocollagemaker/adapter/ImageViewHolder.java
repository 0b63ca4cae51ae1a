/*
 * Holds one image view for an IconListAdapter row and attaches a DatasetItemClickListener to it
 * once, when the holder is built.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.evvobex.babyphotocollagemaker.R;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    final IconListAdapter adapter;

    public ImageViewHolder(IconListAdapter imageAdapter, View itemView) {
        super(itemView);
        this.adapter = imageAdapter;

        this.imageView = (ImageView) itemView.findViewById(R.id.imageView1);
        // Attached in the constructor rather than at bind time, so the holder keeps this one
        // listener however often it is rebound.
        this.imageView.setOnClickListener(new DatasetItemClickListener(this, imageAdapter));
    }


}
