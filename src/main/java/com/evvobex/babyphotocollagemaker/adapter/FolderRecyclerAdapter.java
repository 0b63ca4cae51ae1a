package com.evvobex.babyphotocollagemaker.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evvobex.babyphotocollagemaker.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The picker's folder list: one row per folder name, the selected row highlighted.
 */
public class FolderRecyclerAdapter extends RecyclerView.Adapter<FolderViewHolder> {
    private Context context;
    List<String> foldersName;
    FolderSelectListener listener;
    /**
     * Written by each FolderViewHolder; the rows show a fixed folder icon, so nothing is loaded
     * into it.
     */
    ImageView iconImageView;
    private int selected_position = -1;

    public FolderRecyclerAdapter(Context context, HashMap<String, List<Uri>> map) {
        this.context = context;
        this.foldersName = new ArrayList<>(map.keySet());
    }

    @Override
    public int getItemCount() {
        return this.foldersName.size();
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.bpcm_folder_recycler_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        holder.ic_name.setText(this.foldersName.get(position));
        // The same colours as IconAdapter2 use for its selected and other rows.
        if (this.selected_position == position) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.layout_background_color));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.layout_background_color_select));
        }
        holder.itemView.setOnClickListener(new FolderItemClickListener(this, position));
    }

    public void setOnItemClickListner(FolderSelectListener listner) {
        this.listener = listner;
    }

    public void setSelected(int position) {
        this.selected_position = position;
        notifyDataSetChanged();
    }
}
