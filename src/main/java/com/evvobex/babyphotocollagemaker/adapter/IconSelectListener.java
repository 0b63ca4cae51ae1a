/*
 * Callback for a tap on an icon, with its position and drawable id.
 */
package com.evvobex.babyphotocollagemaker.adapter;

public interface IconSelectListener {
    void onImageClick(int position, int imageResId);
}
