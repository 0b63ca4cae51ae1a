/*
 * Backs a grid of image thumbnails from a list of Uris, marking the ones the gallery activity
 * reports as selected with a foreground overlay. Each cell keeps a GalleryViewHolder in its tag.
 * The holder remembers which Uri it last loaded, so Glide only reloads when the cell now shows
 * another image.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import com.evvobex.babyphotocollagemaker.BPCM_CustomSquareFrameLayout;
import com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity;
import com.evvobex.babyphotocollagemaker.R;
import com.bumptech.glide.Glide;
import android.support.v4.content.res.ResourcesCompat;

import java.util.List;

public class GalleryAdapter extends ArrayAdapter<Uri> {
    Context context;
    /**
     * Set only when the adapter is built with a BPCM_ImageGalleryActivity context; getView asks it
     * whether each Uri is selected.
     */
    private BPCM_ImageGalleryActivity mGalleryActivity = null;

    public GalleryAdapter(Context context, List<Uri> uris) {
        super(context, 0, uris);
        this.context = context;
        if (context instanceof BPCM_ImageGalleryActivity) {
            this.mGalleryActivity = (BPCM_ImageGalleryActivity) context;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Drawable drawable = null;
        View view;
        GalleryViewHolder viewHolder;
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.picker_grid_item_gallery_thumbnail, null);
            viewHolder = new GalleryViewHolder(this, view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (GalleryViewHolder) convertView.getTag();
            view = convertView;
        }
        Uri uri = getItem(position);
        try {
            boolean isSelected = this.mGalleryActivity.containsImage(uri);
            if (viewHolder.root instanceof FrameLayout) {
                BPCM_CustomSquareFrameLayout foreground = viewHolder.root;
                if (isSelected) {
                    drawable = ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.gallery_photo_selected, null);
                }
                // Unselected cells get a null foreground, which clears the overlay a recycled cell
                // may still carry from an earlier selected image.
                foreground.setForeground(drawable);
            }
        } catch (Resources.NotFoundException e) {
        }
        if (viewHolder.uri == null || !viewHolder.uri.equals(uri)) {
            // A 0.1 thumbnail requests a preview at a tenth of the full size while the cropped
            // image loads.
            Glide.with(this.context).load(uri.toString()).thumbnail(0.1f).centerCrop().crossFade().placeholder(R.drawable.place_holder_gallery).error(R.drawable.no_image).into(viewHolder.mThumbnail);
            viewHolder.uri = uri;
        }
        return view;
    }
}
