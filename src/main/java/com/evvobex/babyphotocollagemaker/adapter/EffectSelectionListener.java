/*
 * Callbacks for effect taps: a new selection, or a repeat tap on the selected one.
 */
package com.evvobex.babyphotocollagemaker.adapter;

public interface EffectSelectionListener {
    void onImageClick(int position, int imageResId);

    void onImageReClick(int position, int imageResId);
}
