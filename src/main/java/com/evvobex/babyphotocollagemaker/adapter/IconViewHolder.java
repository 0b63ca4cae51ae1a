/*
 * Holds a MakeUpAdapter row's image, its selection marker and the clickable layout, each looked up
 * once by id.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evvobex.babyphotocollagemaker.R;

public class IconViewHolder extends RecyclerView.ViewHolder {


    ImageView imageView, viewImage;
    LinearLayout layout;

    public IconViewHolder(View itemView) {
        super(itemView);

        imageView = (ImageView) itemView.findViewById(R.id.item_image);
        // viewImage is the marker that MakeUpAdapter shows only on the selected row.
        viewImage = (ImageView) itemView.findViewById(R.id.view_image);
        layout = (LinearLayout) itemView.findViewById(R.id.lay);

    }
}
