/*
 * Runs when a folder row is picked in the list set up by ImagesLoadTask. It marks the row, swaps
 * the grid to that folder's images, shows the key as the header and closes the list.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;

import com.evvobex.babyphotocollagemaker.adapter.FolderSelectListener;
import com.evvobex.babyphotocollagemaker.adapter.GalleryAdapter;

import java.util.List;

// Listener for folder selection in the gallery RecyclerView: shows the folder's images
class FolderClickHandler implements FolderSelectListener {
    final ImagesLoadTask task;

    FolderClickHandler(ImagesLoadTask task) {
        this.task = task;
    }

    @Override
    public void onImageClick(int id, String key) {
        this.task.fragment.galleryRecyclerAdapter.setSelected(id);
        // The key looks up the folder's images in hashMap, the map the folder adapter was built
        // from.
        this.task.fragment.mImagesAdapter = new GalleryAdapter(this.task.fragment.getActivity(), (List) this.task.fragment.hashMap.get(key));
        this.task.fragment.imagesGridView.setAdapter(this.task.fragment.mImagesAdapter);
        this.task.fragment.headertext.setText(key);
        this.task.fragment.folder_recyclerview.setVisibility(View.GONE);
        this.task.fragment.img_arrow.setRotationX(this.task.fragment.img_arrow.getRotationX() == -180.0f ? 0.0f : -180.0f);
    }
}
