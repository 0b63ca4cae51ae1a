/*
 * Holds a row's icon image, name text and container layout, looked up by id in the constructor,
 * and keeps the BackgroundImageAdapter passed in.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvobex.babyphotocollagemaker.R;

public class IconTextViewHolder extends RecyclerView.ViewHolder {

    TextView ic_name;
    ImageView iconImageView;
    LinearLayout linearLayout;
    final BackgroundImageAdapter adapter;


    public IconTextViewHolder(BackgroundImageAdapter backgroundImageAdapter, View itemView) {
        super(itemView);
        this.adapter = backgroundImageAdapter;
        // Assumes these ids exist in the inflated layout; otherwise the fields stay null.
        iconImageView = (ImageView) itemView.findViewById(R.id.item_image);
        ic_name = (TextView) itemView.findViewById(R.id.ic_name);
        linearLayout = (LinearLayout) itemView.findViewById(R.id.linear);
    }
}
