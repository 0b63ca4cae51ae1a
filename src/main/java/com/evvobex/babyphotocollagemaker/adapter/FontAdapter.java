/*
 * Shows a list of font names, each rendered in its own typeface loaded from the app's assets, and
 * highlights one chosen row. Callers pick the row through setSelected, which redraws every row so
 * the previous highlight disappears. Binding then picks the background colour by comparing each
 * position with the stored selection.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evvobex.babyphotocollagemaker.R;

public class FontAdapter extends RecyclerView.Adapter<FontViewHolder> {
    private Context context;
    private String[] fontNames;
    /**
     * Starts at 500 so that, for lists of at most 500 names, no row matches and none is
     * highlighted until setSelected is called.
     */
    private int selected_position = 500;

    public FontAdapter(Context context, String[] fontNames) {
        this.context = context;

        this.fontNames = fontNames;
    }

    @Override
    public int getItemCount() {
        return this.fontNames.length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so holders are never reused
        // across positions; onCreateViewHolder also uses it as the item view's id.
        return position;
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FontViewHolder imageViewHolder = new FontViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.text_recycler_item, parent, false));
        imageViewHolder.itemView.setId(viewType);
        imageViewHolder.itemView.setFocusable(false);
        imageViewHolder.itemView.setFocusableInTouchMode(false);
        return imageViewHolder;
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {
        String fontName = this.fontNames[position];
        holder.rl_item.setBackgroundResource(R.drawable.white_rect_border);
        if (this.selected_position == position) {
            holder.item_text.setTypeface(Typeface.createFromAsset(this.context.getAssets(), fontName));
            holder.main.setBackgroundColor(ContextCompat.getColor(this.context, R.color.layout_background_color));
            return;
        }
        holder.item_text.setTypeface(Typeface.createFromAsset(this.context.getAssets(), fontName));
        holder.main.setBackgroundColor(ContextCompat.getColor(this.context, R.color.layout_background_color_select));
    }

    public void setSelected(int position) {
        this.selected_position = position;
        notifyDataSetChanged();
    }
}
