/*
 * Callback for a tap on a folder row, with its position and name.
 */
package com.evvobex.babyphotocollagemaker.adapter;

public interface FolderSelectListener {
    void onImageClick(int position, String folderName);
}
