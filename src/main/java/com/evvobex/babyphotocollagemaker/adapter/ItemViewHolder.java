/*
 * Holds the views of one list row, looked up once by id so a RecyclerView adapter can reuse them
 * without calling findViewById again.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout main;
    ImageView imageView;
    ImageView viewImage;
    LinearLayout layout;

    public ItemViewHolder(View view) {
        super(view);
        // Each lookup gives null if the inflated row has no view with that id.
        this.imageView = (ImageView) view.findViewById(R.id.item_image);
        this.viewImage = (ImageView) view.findViewById(R.id.view_image);
        this.layout = (LinearLayout) view.findViewById(R.id.lay);
    }
}
