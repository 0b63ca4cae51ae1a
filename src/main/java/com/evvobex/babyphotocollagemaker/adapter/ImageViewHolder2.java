/*
 * Caches five views of one row of an IconAdapter list, found by id once: two containers, the item
 * image, a second image with id view_image, and a text label. The holder keeps the adapter
 * reference given at construction.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvobex.babyphotocollagemaker.R;

public class ImageViewHolder2 extends RecyclerView.ViewHolder {
    final IconAdapter adapter;
    ImageView item_image;
    ImageView viewImage;
    RelativeLayout main;
    RelativeLayout rl_item;
    TextView textView;

    public ImageViewHolder2(IconAdapter iconAdapter, View itemView) {
        super(itemView);
        this.adapter = iconAdapter;
        this.rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
        this.main = (RelativeLayout) itemView.findViewById(R.id.mainRel);
        this.item_image = (ImageView) itemView.findViewById(R.id.item_image);
        this.viewImage = (ImageView) itemView.findViewById(R.id.view_image);
        this.textView = (TextView) itemView.findViewById(R.id.textV);
    }
}
