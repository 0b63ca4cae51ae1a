/*
 * Holds the square thumbnail view of one snap row, looked up by id once so SnapRecyclerAdapter can
 * load images into it directly.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvobex.babyphotocollagemaker.BPCM_CustomSquareImageView;
import com.evvobex.babyphotocollagemaker.R;

public class SnapViewHolder extends RecyclerView.ViewHolder {
    public BPCM_CustomSquareImageView image;

    public SnapViewHolder(View itemView) {
        super(itemView);
        this.image = (BPCM_CustomSquareImageView) itemView.findViewById(R.id.thumbnail_image);
    }
}
