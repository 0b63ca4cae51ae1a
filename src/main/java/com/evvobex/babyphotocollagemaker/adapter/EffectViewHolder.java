/*
 * Caches the views of one effect row, found once by id when the holder is built, so binding code
 * can set the image, progress label, name label and container directly.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvobex.babyphotocollagemaker.R;

public class EffectViewHolder extends RecyclerView.ViewHolder {
    final EffectAdapter adapter;
    ImageView item_image;
    TextView progress_text;
    TextView effect_name;
    RelativeLayout relativeLayout;

    public EffectViewHolder(EffectAdapter effectAdapter, View itemView) {
        super(itemView);
        this.adapter = effectAdapter;
        this.item_image = (ImageView) itemView.findViewById(R.id.item_image);
        this.progress_text = (TextView) itemView.findViewById(R.id.progress_text);
        // The name label comes from the view with id tone_name.
        this.effect_name = (TextView) itemView.findViewById(R.id.tone_name);
        this.relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relative);
    }
}
