/*
 * Opens the options dialog for a gallery image on a long press.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;
import android.widget.AdapterView;

class GalleryItemLongClickListener implements AdapterView.OnItemLongClickListener {
final BPCM_GalleryActivity activity;

GalleryItemLongClickListener(BPCM_GalleryActivity activity) { this.activity = activity;}

/**
 * position indexes activity.images. Returning true consumes the long press, so no item click
 * follows it.
 */
public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {this.activity.showOptionsDialog(this.activity.images.get(position));return true;}}
