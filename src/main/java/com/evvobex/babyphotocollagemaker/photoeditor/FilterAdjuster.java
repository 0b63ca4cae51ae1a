/*
 * Turns strength-bar progress into one parameter of a filter. canAdjust tells whether the wrapped
 * filter is one of the 13 types that adjust handles. adjust picks the type by instanceof and feeds
 * it a value from range, which maps progress linearly onto that type's span. For any other filter
 * adjust does nothing, so the effects screen drops the adjuster when canAdjust is false.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import jp.co.cyberagent.android.gpuimage.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

/**
 * Maps the strength bar (0-100, 50 near the filter's default) onto one parameter of the filter.
 */
class FilterAdjuster {
    /**
     * Fixed at construction, so a new filter needs a new adjuster.
     */
    private final GPUImageFilter filter;

    FilterAdjuster(GPUImageFilter filter) {
        this.filter = filter;
    }

    /**
     * Must list exactly the types adjust handles; a type listed here but not there would show a
     * bar that changes nothing.
     */
    boolean canAdjust() {
        return filter instanceof GPUImageSepiaFilter || filter instanceof GPUImageEmbossFilter
                || filter instanceof GPUImageMonochromeFilter || filter instanceof GPUImageGammaFilter
                || filter instanceof GPUImageHueFilter || filter instanceof GPUImagePosterizeFilter
                || filter instanceof GPUImagePixelationFilter || filter instanceof GPUImageHighlightShadowFilter
                || filter instanceof GPUImageWhiteBalanceFilter || filter instanceof GPUImageVignetteFilter
                || filter instanceof GPUImageGaussianBlurFilter || filter instanceof GPUImageColorBalanceFilter
                || filter instanceof GPUImageLevelsFilter;
    }

    /**
     * Posterize rounds and keeps at least 1 level: progress 0 gives 0, raised to 1, and 50 gives
     * 10. Pixelation starts at 1, so 50 gives 1 + 19*0.5 = 10.5. Levels moves only its low point
     * over 0-0.5 and keeps 3 and 1 fixed.
     */
    void adjust(int progress) {
        // Each branch casts only after its instanceof check. Progress 50 often lands on the
        // factory default: Gamma 0 + 4*0.5 = 2, Hue 90, White Balance 2000 + 6000*0.5 = 5000.
        if (filter instanceof GPUImageSepiaFilter) {
            ((GPUImageSepiaFilter) filter).setIntensity(range(progress, 0f, 2f));
        } else if (filter instanceof GPUImageEmbossFilter) {
            ((GPUImageEmbossFilter) filter).setIntensity(range(progress, 0f, 2f));
        } else if (filter instanceof GPUImageMonochromeFilter) {
            ((GPUImageMonochromeFilter) filter).setIntensity(range(progress, 0f, 2f));
        } else if (filter instanceof GPUImageGammaFilter) {
            ((GPUImageGammaFilter) filter).setGamma(range(progress, 0f, 4f));
        } else if (filter instanceof GPUImageHueFilter) {
            ((GPUImageHueFilter) filter).setHue(range(progress, 0f, 180f));
        } else if (filter instanceof GPUImagePosterizeFilter) {
            ((GPUImagePosterizeFilter) filter).setColorLevels(Math.max(1, Math.round(range(progress, 0f, 20f))));
        } else if (filter instanceof GPUImagePixelationFilter) {
            ((GPUImagePixelationFilter) filter).setPixel(range(progress, 1f, 20f));
        } else if (filter instanceof GPUImageHighlightShadowFilter) {
            ((GPUImageHighlightShadowFilter) filter).setShadows(range(progress, 0f, 1f));
        } else if (filter instanceof GPUImageWhiteBalanceFilter) {
            ((GPUImageWhiteBalanceFilter) filter).setTemperature(range(progress, 2000f, 8000f));
        } else if (filter instanceof GPUImageVignetteFilter) {
            ((GPUImageVignetteFilter) filter).setVignetteStart(range(progress, 0f, 0.6f));
        } else if (filter instanceof GPUImageGaussianBlurFilter) {
            ((GPUImageGaussianBlurFilter) filter).setBlurSize(range(progress, 0f, 2f));
        } else if (filter instanceof GPUImageColorBalanceFilter) {
            // One value drives all three midtone shifts at full, half and a third: progress 100
            // gives {1, 0.5, 0.33}, 0 gives {-1, -0.5, -0.33}, and 50 gives all zeros.
            float red = range(progress, -1f, 1f);
            ((GPUImageColorBalanceFilter) filter).setMidtones(new float[]{red, red / 2, red / 3});
        } else if (filter instanceof GPUImageLevelsFilter) {
            ((GPUImageLevelsFilter) filter).setMin(range(progress, 0f, 0.5f), 3f, 1f);
        }
    }

    /**
     * Maps progress 0 to start and 100 to end; for example, 25 on 0-0.6 gives 0.15. Progress
     * outside 0-100 is not clamped and runs past the span.
     */
    private static float range(int progress, float start, float end) {
        return start + (end - start) * progress / 100f;
    }
}
