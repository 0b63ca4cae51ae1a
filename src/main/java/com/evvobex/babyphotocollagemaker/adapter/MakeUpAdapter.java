/*
 * Binds an int array of image resources to rows, setting each image directly with setImageResource
 * and showing the viewImage marker only on the selected row. Tapping a row's layout runs a
 * MakeUpClickListener, which moves selected_position and rebinds two rows. setSelected changes the
 * selection from outside and redraws all rows.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvobex.babyphotocollagemaker.R;

public class MakeUpAdapter extends RecyclerView.Adapter<IconViewHolder> {

    int[] makeUpEditImage;
    Context context;
    /**
     * 500 means no row shows its marker unless the array has more than 500 entries.
     */
    int selected_position = 500;

    public MakeUpAdapter(Context context, int[] makeUpEditImage) {
        this.context = context;
        this.makeUpEditImage = makeUpEditImage;
    }


    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup viewGroup, final int position) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_adapter, viewGroup, false);
        IconViewHolder viewHolder = new IconViewHolder(v);
        // The second parameter is the view type, equal to the row index, so the view's id is its
        // position.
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
    public void onBindViewHolder(IconViewHolder holder, final int position) {
        // Set synchronously, without Glide, placeholder or thumbnail.
        holder.imageView.setImageResource(makeUpEditImage[position]);

        if (selected_position == position) {

            holder.viewImage.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the marker's space, so every row has the same size whether selected
            // or not.
            holder.viewImage.setVisibility(View.INVISIBLE);
        }

        holder.layout.setOnClickListener(new MakeUpClickListener(this, position));


    }

    public void setSelected(int selected_position) {
        this.selected_position = selected_position;
        this.notifyDataSetChanged();
    }
}
