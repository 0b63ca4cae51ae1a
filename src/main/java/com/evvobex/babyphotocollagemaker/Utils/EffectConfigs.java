package com.evvobex.babyphotocollagemaker.Utils;

/**
 * Renderer rule strings of the effects list, indexed by list position: one entry per entry of the
 * effect_names and effect_icons arrays, in the same order. Entry 0 is no filter. Only
 * texture-free steps are used, so no asset image is ever asked for.
 */
public class EffectConfigs {
    public static final String[] EFFECT_CONFIGS = {
            "",
            "@adjust brightness 0.15 @adjust saturation 1.2",
            "@adjust whitebalance -0.3 1",
            "@adjust saturation 0 @adjust contrast 1.3",
            "@colormul vec 1.1 0.95 0.8",
            "@curve RGB (0,30) (128,140) (255,230)",
            "@adjust saturation 0.5 @vignette 0.2 0.8",
            "@adjust whitebalance 0.3 1",
            "@adjust exposure -0.4",
            "@colormul vec 0.8 1.15 0.8",
            "@lomo 0.2 0.8 0.1 0.2 1.0 0",
            "@style sketch 0.6",
            "@curve R (0,0) (120,150) (255,255) @adjust contrast 1.2",
    };
}
