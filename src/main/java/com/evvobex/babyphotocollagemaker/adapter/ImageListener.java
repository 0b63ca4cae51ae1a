/*
 * Callback receiving a clicked position and the int stored for that item.
 */
package com.evvobex.babyphotocollagemaker.adapter;

public interface ImageListener {
    public void onImageClick(int position, int icons);
}
