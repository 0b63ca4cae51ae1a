package com.evvobex.babyphotocollagemaker;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GalleryItemClickListener2 implements AdapterView.OnItemClickListener {
final BPCM_GalleryActivity activity;

GalleryItemClickListener2(BPCM_GalleryActivity activity) { this.activity = activity;}

public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    Intent intent = new Intent(this.activity, BPCM_ShareImageActivity.class);
    // position must index activity.images in the adapter's order. Sends the file path with
    // fromGallery true, as the share flow does.
    intent.putExtra("uri", this.activity.images.get(position).getPath());
    intent.putExtra("fromGallery", true);
    this.activity.startActivity(intent);
}
}
