/*
 * Grid adapter that shows each gallery image URI as a thumbnail. Each new cell keeps a
 * GalleryThumbnailHolder in its tag, and every bind loads the URI with Glide into the holder's
 * ImageView and records the URI on the holder.
 */
package com.evvobex.babyphotocollagemaker;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class GalleryThumbnailAdapter extends ArrayAdapter<Uri> {
    final BPCM_GalleryActivity activity;
    Context context;

    public GalleryThumbnailAdapter(BPCM_GalleryActivity bPCM_GalleryActivity, Context context, List<Uri> list) {
        // Resource id 0 is passed because getView inflates its own layout instead of using
        // ArrayAdapter's.
        super(context, 0, list);
        this.activity = bPCM_GalleryActivity;
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        GalleryThumbnailHolder holder = null;
        if (view == null) {
            // The holder is created once per new cell and cached with setTag, so reused views skip
            // the findViewById lookups.
            view = LayoutInflater.from(getContext()).inflate(R.layout.picker_grid_item_gallery_thumbnail, null);
            holder = new GalleryThumbnailHolder(this.activity, view);
            view.setTag(holder);
        } else {
            holder = (GalleryThumbnailHolder) view.getTag();
        }
        Uri item = getItem(position);
        // Glide decodes at most 400x400 center-cropped with a tenth-size preview first, and
        // no_image covers both the loading and the failure state.
        Glide.with(this.context).load(item.toString()).thumbnail(0.1f).centerCrop().override(400, 400).dontAnimate().placeholder(R.drawable.no_image).error(R.drawable.no_image).into(holder.mThumbnail);
        holder.uri = item;
        return view;
    }
}
