package com.evvobex.babyphotocollagemaker.photoeditor;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Receives the filter picked in a choice dialog (FilterChoiceClickListener).
 */
interface FilterChosenListener {
    void onGpuImageFilterChosenListener(GPUImageFilter filter);
}
