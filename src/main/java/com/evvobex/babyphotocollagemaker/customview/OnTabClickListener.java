package com.evvobex.babyphotocollagemaker.customview;

/**
 * Receives a tap on a CustomTabHost tab: its index (order of addTab) and the tag it was added with.
 */
public interface OnTabClickListener {
    void onTabClick(int index, String tag);
}
