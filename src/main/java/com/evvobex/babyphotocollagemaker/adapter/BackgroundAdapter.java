/*
 * Binds an int array of image resources to rows that show a picture loaded through Glide, plus a
 * marker image visible only on the selected row. Tapping a row's layout runs a
 * BackgroundClickListener. That listener changes selected_position and refreshes the old and new
 * rows. setSelected lets callers move the selection and redraws every row.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvobex.babyphotocollagemaker.R;
import com.bumptech.glide.Glide;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundViewHolder> {


    int[] makeUpEditImage;
    Context context;
    /**
     * Index of the highlighted row. Starting at 500 means no row shows its marker until one is
     * picked, unless the array holds more than 500 images.
     */
    int selected_position = 500;

    public BackgroundAdapter(Context context, int[] makeUpEditImage) {
        this.context = context;
        this.makeUpEditImage = makeUpEditImage;
    }




    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup viewGroup, final int position) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_adapterbg, viewGroup, false);
        BackgroundViewHolder viewHolder = new BackgroundViewHolder(v);
        // The second parameter is the view type, which getItemViewType sets to the row index, so
        // each inflated view's id equals its position.
        v.setId(position);
        v.setFocusable(false);
        v.setFocusableInTouchMode(false);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return makeUpEditImage.length;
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
    public void onBindViewHolder(BackgroundViewHolder holder, final int position) {

        // Shows a one-tenth-size thumbnail first, and shows no_image while loading or if the load
        // fails.
        Glide.with(context).load(makeUpEditImage[position]).thumbnail(0.1f).centerCrop().dontAnimate().placeholder(R.drawable.no_image).error(R.drawable.no_image).into(holder.imageView);

        if (selected_position == position) {

            holder.viewImage.setVisibility(View.VISIBLE);
        } else {
            holder.viewImage.setVisibility(View.INVISIBLE);
        }

        holder.layout.setOnClickListener(new BackgroundClickListener(this, position));


    }

    public void setSelected(int selected_position) {
        this.selected_position = selected_position;
        this.notifyDataSetChanged();
    }
}
