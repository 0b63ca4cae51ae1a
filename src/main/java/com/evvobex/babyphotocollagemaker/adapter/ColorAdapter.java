package com.evvobex.babyphotocollagemaker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvobex.babyphotocollagemaker.R;

/**
 * A palette of "#RRGGBB" colours with a marker on the selected one. Taps come through a
 * RecyclerTouchListener on the list, so the rows have no click listener.
 */
public class ColorAdapter extends RecyclerView.Adapter<IconViewHolder> {
    private Context context;
    private String[] pallete;
    /**
     * 500 means nothing is selected.
     */
    private int selected_position = 500;

    public ColorAdapter(Context context, String[] pallete) {
        this.context = context;
        this.pallete = pallete;
    }

    @Override
    public int getItemCount() {
        return pallete.length;
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IconViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lay_color, parent, false));
    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, int position) {
        holder.imageView.setBackgroundColor(Color.parseColor(pallete[position]));
        holder.viewImage.setVisibility(selected_position == position ? View.VISIBLE : View.INVISIBLE);
    }

    public void setSelected(int position) {
        selected_position = position;
        notifyDataSetChanged();
    }

    /**
     * Selects the entry of that colour, or nothing when the palette lacks it.
     */
    public void setSelectedByColor(int color) {
        for (int i = 0; i < pallete.length; i++) {
            if (Color.parseColor(pallete[i]) == color) {
                setSelected(i);
                return;
            }
        }
        setSelected(500);
    }
}
