/*
 * Holds a folder row's name label and, on creation, looks up the row's image view.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvobex.babyphotocollagemaker.R;

public class FolderViewHolder extends RecyclerView.ViewHolder {
    final FolderRecyclerAdapter adapter;
    TextView ic_name;

    public FolderViewHolder(FolderRecyclerAdapter folderRecyclerAdapter, View itemView) {
        super(itemView);
        this.adapter = folderRecyclerAdapter;
        // The image view is stored on the adapter rather than the holder, so each new holder
        // overwrites it with its own row's view.
        this.adapter.iconImageView = (ImageView) itemView.findViewById(R.id.item_image);
        this.ic_name = (TextView) itemView.findViewById(R.id.ic_name);
    }
}
