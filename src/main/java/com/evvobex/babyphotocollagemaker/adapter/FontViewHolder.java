/*
 * Caches the views of one font row, found by id once: the outer container whose background marks
 * selection, the inner bordered item, and the label that shows the font.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvobex.babyphotocollagemaker.R;

public class FontViewHolder extends RecyclerView.ViewHolder {
    final FontAdapter adapter;
    RelativeLayout main;
    TextView item_text;
    RelativeLayout rl_item;

    public FontViewHolder(FontAdapter fontAdapter, View itemView) {
        super(itemView);
        this.adapter = fontAdapter;
        this.rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
        this.main = (RelativeLayout) itemView.findViewById(R.id.mainRel);
        this.item_text = (TextView) itemView.findViewById(R.id.item_text);
    }
}
