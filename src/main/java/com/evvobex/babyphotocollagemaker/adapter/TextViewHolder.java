/*
 * Holds a text row's label, icon and clickable layout, looked up once by id when TextAdapter
 * builds the holder.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvobex.babyphotocollagemaker.R;

public class TextViewHolder extends RecyclerView.ViewHolder {


    TextView text;
    ImageView imageView;
    LinearLayout layout;

    public TextViewHolder(View itemView) {
        super(itemView);

        text = (TextView) itemView.findViewById(R.id.textCrop);
        imageView = (ImageView) itemView.findViewById(R.id.imageBottom);
        // Assumes these ids and view types exist in bottom_recycler; otherwise binding fails.
        layout = (LinearLayout) itemView.findViewById(R.id.lay);

    }
}
