package com.evvobex.babyphotocollagemaker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvobex.babyphotocollagemaker.R;

/**
 * One sticker-list row: its number, the sticker and the lock. A tap on the row reports it through
 * IconClickListener.
 */
public class IconListViewHolder extends RecyclerView.ViewHolder {
    final IconListAdapter adapter;
    TextView txt;
    ImageView imageView1;
    ImageView imageView2;

    public IconListViewHolder(IconListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        txt = (TextView) itemView.findViewById(R.id.txt);
        imageView1 = (ImageView) itemView.findViewById(R.id.imageView1);
        imageView2 = (ImageView) itemView.findViewById(R.id.imageView2);
        itemView.setOnClickListener(new IconClickListener(this, adapter));
    }
}
