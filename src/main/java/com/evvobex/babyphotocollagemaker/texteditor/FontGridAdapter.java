/*
 * Backs a GridView that shows each font asset path as a cell rendered in its own typeface. The
 * cell whose position equals selected_position gets the select colour, and setSelected moves that
 * highlight and redraws the grid. Positions map one to one onto the fontPaths array, and the path
 * is also the item.
 */
package com.evvobex.babyphotocollagemaker.texteditor;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvobex.babyphotocollagemaker.R;

/**
 * The font grid of the text editor: each cell shows a sample in its font, the selected cell
 * highlighted. Items are the font asset paths.
 */
class FontGridAdapter extends BaseAdapter {
    private Context context;
    private String[] fontPaths;
    /**
     * 500 means nothing is selected.
     */
    private int selected_position = 500;

    FontGridAdapter(Context context, String[] fontPaths) {
        this.context = context;
        this.fontPaths = fontPaths;
    }

    @Override
    public int getCount() {
        return fontPaths.length;
    }

    @Override
    public Object getItem(int position) {
        return fontPaths[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when the grid gives one and inflates a new one otherwise. The
        // layout's root must be a TextView.
        TextView cell = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.libtext_grid_assets, parent, false));
        // The typeface is loaded from assets each time a cell is bound.
        cell.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPaths[position]));
        cell.setBackgroundColor(position == selected_position
                ? ContextCompat.getColor(context, R.color.layout_background_color_select) : 0);
        return cell;
    }

    void setSelected(int position) {
        selected_position = position;
        // Redraws every cell so the old highlight clears and the new one shows. A position no cell
        // has, such as -1, clears all highlights.
        notifyDataSetChanged();
    }
}
