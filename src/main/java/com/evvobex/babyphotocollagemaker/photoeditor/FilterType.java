package com.evvobex.babyphotocollagemaker.photoeditor;

/**
 * The effects screen's filters, one per button; FilterFactory makes each.
 */
enum FilterType {
    COLOR_BALANCE, DILATION, EMBOSS, FALSE_COLOR, GAMMA, GAUSSIAN_BLUR, GRAYSCALE, HIGHLIGHT_SHADOW,
    HUE, KUWAHARA, LEVELS_FILTER_MIN, LOOKUP_AMATORKA, MONOCHROME, PIXELATION, POSTERIZE, SEPIA,
    TONE_CURVE, VIGNETTE, WHITE_BALANCE
}
