package com.evvobex.babyphotocollagemaker.adapter;

public interface BackgroundImageListener {
    /**
     * Receives the tapped position and the array value at that position.
     */
    void onImageClick(int position, int icons);
}
