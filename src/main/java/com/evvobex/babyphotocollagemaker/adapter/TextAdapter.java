/*
 * Binds a list of strings to rows showing each text beside the launcher icon. The selected row's
 * text is colored bg_colors and the others color_white. Tapping a row's layout runs a
 * TextClickListener, which moves selected_position and rebinds the old and new rows.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvobex.babyphotocollagemaker.R;

import java.util.ArrayList;

public class TextAdapter extends RecyclerView.Adapter<TextViewHolder> {


    /**
     * The constructor replaces this with the caller's list. Later changes to that list need a
     * notify call to appear.
     */
    ArrayList<String> data = new ArrayList<>();
    Context context;
    int[] Imageid00 = new int[0];
    /**
     * 500 leaves every row unhighlighted until a tap, for lists of up to 500 items.
     */
    int selected_position = 500;


    public TextAdapter(Context context, ArrayList<String> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup viewGroup, final int position) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bottom_recycler, viewGroup, false);
        TextViewHolder viewHolder = new TextViewHolder(v);
        // The second parameter is the view type, equal to the row index, so the view's id is its
        // position.
        v.setId(position);
        v.setFocusable(false);
        v.setFocusableInTouchMode(false);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return data.size();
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
    public void onBindViewHolder(TextViewHolder holder, final int position) {
        holder.text.setText(data.get(position));
        // Every row shows the same launcher icon, whatever its text.
        holder.imageView.setImageResource(R.mipmap.ic_launcher);
        if (selected_position == position) {
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.bg_colors));

        } else {
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.color_white));
        }

        holder.layout.setOnClickListener(new TextClickListener(this, position));


    }


}
