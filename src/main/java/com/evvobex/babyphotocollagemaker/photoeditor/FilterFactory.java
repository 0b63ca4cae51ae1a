/*
 * Builds a new filter object on every call, so no filter is shared between calls. Most types use
 * the library's defaults, while several get starting values at the middle of FilterAdjuster's
 * spans. The Context is used only to load the lookup picture.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import com.evvobex.babyphotocollagemaker.R;

import jp.co.cyberagent.android.gpuimage.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDilationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

/**
 * Makes the GPUImage filter for each FilterType.
 */
final class FilterFactory {

    /**
     * Private constructor: only the static method is meant to be used.
     */
    private FilterFactory() {
    }

    static GPUImageFilter createFilterForType(Context context, FilterType type) {
        // A null type throws NullPointerException at this switch. Each of the 19 enum values has a
        // case, so default is reached only if FilterType gains a value without one here.
        switch (type) {
            case COLOR_BALANCE:
                return new GPUImageColorBalanceFilter();
            case DILATION:
                return new GPUImageDilationFilter();
            case EMBOSS:
                return new GPUImageEmbossFilter();
            case FALSE_COLOR:
                return new GPUImageFalseColorFilter();
            case GAMMA:
                // Gamma 2 is the middle of the bar's 0-4 span.
                return new GPUImageGammaFilter(2f);
            case GAUSSIAN_BLUR:
                return new GPUImageGaussianBlurFilter();
            case GRAYSCALE:
                return new GPUImageGrayscaleFilter();
            case HIGHLIGHT_SHADOW:
                return new GPUImageHighlightShadowFilter(0f, 1f);
            case HUE:
                // 90 degrees, the middle of the bar's 0-180 span.
                return new GPUImageHueFilter(90f);
            case KUWAHARA:
                return new GPUImageKuwaharaFilter();
            case LEVELS_FILTER_MIN:
                GPUImageLevelsFilter levels = new GPUImageLevelsFilter();
                // Arguments are min 0, mid 3 and max 1; FilterAdjuster later moves only the first,
                // over 0-0.5.
                levels.setMin(0f, 3f, 1f);
                return levels;
            case LOOKUP_AMATORKA:
                GPUImageLookupFilter lookup = new GPUImageLookupFilter();
                // Decodes the lookup picture anew on each call, so each lookup filter gets its own
                // bitmap.
                lookup.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_amatorka));
                return lookup;
            case MONOCHROME:
                // Intensity 1 is the middle of the bar's 0-2 span; the tint is RGBA 0.6, 0.45, 0.3
                // with full alpha.
                return new GPUImageMonochromeFilter(1f, new float[]{0.6f, 0.45f, 0.3f, 1f});
            case PIXELATION:
                return new GPUImagePixelationFilter();
            case POSTERIZE:
                return new GPUImagePosterizeFilter();
            case SEPIA:
                return new GPUImageSepiaFilter();
            case TONE_CURVE:
                GPUImageToneCurveFilter toneCurve = new GPUImageToneCurveFilter();
                // The curve keeps its ends at black and white and raises input 0.5 to 0.65, which
                // lifts the midtones.
                toneCurve.setRgbCompositeControlPoints(new PointF[]{
                        new PointF(0f, 0f), new PointF(0.5f, 0.65f), new PointF(1f, 1f)});
                return toneCurve;
            case VIGNETTE:
                // Centre at the image middle, black vignette colour, start 0.3 (the middle of the
                // bar's 0-0.6) and end 0.75.
                return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.3f, 0.75f);
            case WHITE_BALANCE:
                // Temperature 5000 is the middle of the bar's 2000-8000 span; tint stays 0.
                return new GPUImageWhiteBalanceFilter(5000f, 0f);
            default:
                throw new IllegalStateException("No filter of type " + type);
        }
    }
}
