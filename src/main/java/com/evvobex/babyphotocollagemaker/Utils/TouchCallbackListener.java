package com.evvobex.babyphotocollagemaker.Utils;

/**
 * What the grid collage editor can set on the layout fragment it shows: the filter, the border
 * width and the corner radius of every cell.
 */
public interface TouchCallbackListener {
    void setFilterConfig(String config);

    void setFilterProgress(float progress);

    int setEffectConfigIndex(int index);

    void setEffectProgress(int progress, int config);

    void setGridPadding(int padding);

    void setCornerRadius(int radius);
}
