/*
 * Callbacks for image taps: a new selection, or a repeat tap on it.
 */
package com.evvobex.babyphotocollagemaker.adapter;

public interface ImageSelectionListener {
    void onImageClick(int position, int imageResId);

    void onImageReClick(int position, int imageResId);
}
