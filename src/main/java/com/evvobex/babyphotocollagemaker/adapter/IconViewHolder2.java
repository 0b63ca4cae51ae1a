/*
 * Caches the icon image and its background container for one IconAdapter2 row; the adapter colours
 * the container to show selection and attaches the click handler to the image.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;

public class IconViewHolder2 extends RecyclerView.ViewHolder {
    final IconAdapter2 adapter;
    ImageView iconImageView;
    RelativeLayout rl_item;

    public IconViewHolder2(IconAdapter2 iconAdapter2, View itemView) {
        super(itemView);
        this.adapter = iconAdapter2;
        this.rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
        this.iconImageView = (ImageView) itemView.findViewById(R.id.item_image);
    }
}
