/*
 * Sends a tap on a folder row to the adapter's listener with the position fixed at construction
 * and the folder name at that index of foldersName.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.view.View;

class FolderItemClickListener implements android.view.View.OnClickListener {
    final FolderRecyclerAdapter adapter;
    final int position;

    FolderItemClickListener(FolderRecyclerAdapter folderRecyclerAdapter, int position) {
        this.adapter = folderRecyclerAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onImageClick(this.position, this.adapter.foldersName.get(this.position));
    }
}
