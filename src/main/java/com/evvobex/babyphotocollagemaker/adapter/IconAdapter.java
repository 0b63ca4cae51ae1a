/*
 * Binds an int array of image resources to rows whose image is loaded with Glide, showing a text
 * view and a marker image only on the selected row. setIconImages swaps the whole array and
 * redraws. setSelected moves the highlight and redraws every row. Each bind attaches a
 * ReClickListener to the row image, and the listener given to setOnItemClickListner is kept in a
 * package-visible field.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvobex.babyphotocollagemaker.R;
import com.bumptech.glide.Glide;

public class IconAdapter extends RecyclerView.Adapter<ImageViewHolder2> {

    int[] iconImages;
    /**
     * 500 means no row is highlighted unless the array has more than 500 entries.
     */
    int selected_position = 500;
    ImageSelectionListener listener;

    private Context context;


    public IconAdapter(Context context, int[] iconImages) {
        this.context = context;
        this.iconImages = iconImages;
    }


    @Override
    public ImageViewHolder2 onCreateViewHolder(ViewGroup viewGroup, final int position) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.backgrounds_recycler_item, viewGroup, false);
        ImageViewHolder2 viewHolder = new ImageViewHolder2(this, v);
        // The second parameter is the view type, equal to the row index here, so the view's id is
        // its position.
        v.setId(position);
        v.setFocusable(false);
        v.setFocusableInTouchMode(false);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return iconImages.length;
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
    public void onBindViewHolder(ImageViewHolder2 holder, final int position) {
        // Loads a half-size thumbnail first; fitCenter keeps the whole icon inside the view.
        Glide.with(context).load(iconImages[position]).thumbnail(0.5f).fitCenter().into(holder.item_image);

        if (selected_position == position) {
            holder.textView.setVisibility(View.VISIBLE);
            holder.viewImage.setVisibility(View.VISIBLE);


        } else {
            // GONE rather than INVISIBLE, so unselected rows give up the space these two views
            // would take.
            holder.textView.setVisibility(View.GONE);
            holder.viewImage.setVisibility(View.GONE);
        }

        holder.item_image.setOnClickListener(new ReClickListener(this, position));


    }


    /**
     * The new array also sets getItemCount. selected_position is kept, so the same index stays
     * highlighted in the new set.
     */
    public void setIconImages(int[] iconImages) {
        this.iconImages = iconImages;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListner(ImageSelectionListener listner) {
        this.listener = listner;
    }

    public void setSelected(int selected_position) {
        this.selected_position = selected_position;
        this.notifyDataSetChanged();
    }
}
