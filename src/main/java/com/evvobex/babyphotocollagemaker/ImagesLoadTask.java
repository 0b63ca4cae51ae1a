/*
 * Builds the image list off the main thread, then on the main thread fills the grid with all
 * images. When hashMap has entries, it also builds the folder list and wires it to
 * FolderClickHandler.
 */
package com.evvobex.babyphotocollagemaker;

import android.os.AsyncTask;

import com.evvobex.babyphotocollagemaker.adapter.FolderRecyclerAdapter;
import com.evvobex.babyphotocollagemaker.adapter.GalleryAdapter;

// AsyncTask that loads image data and populates the gallery grid
public class ImagesLoadTask extends AsyncTask<Void, Object, Boolean> {
    final GalleryFragment fragment;

    public ImagesLoadTask(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // Always returns true, and onPostExecute only hands that value to super.
        this.fragment.allImagesList = this.fragment.getImagesData(this.fragment.getActivity());
        return true;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        this.fragment.mImagesAdapter = new GalleryAdapter(this.fragment.getActivity(), this.fragment.allImagesList);
        this.fragment.imagesGridView.setAdapter(this.fragment.mImagesAdapter);
        // With an empty hashMap no folder adapter is made, so galleryRecyclerAdapter keeps its old
        // value and FolderClickHandler is not attached.
        if (this.fragment.hashMap.size() != 0) {
            this.fragment.galleryRecyclerAdapter = new FolderRecyclerAdapter(this.fragment.getActivity(), this.fragment.hashMap);
            this.fragment.folder_recyclerview.setAdapter(this.fragment.galleryRecyclerAdapter);
            this.fragment.galleryRecyclerAdapter.setOnItemClickListner(new FolderClickHandler(this));
            // The first folder row starts marked as selected.
            this.fragment.galleryRecyclerAdapter.setSelected(0);
        }
    }
}
