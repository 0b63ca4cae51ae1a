package com.evvobex.babyphotocollagemaker.widget;

/**
 * Callback that receives a chosen colour as an int value.
 */
public interface ColorListener {
    void onColor(int color);
}
