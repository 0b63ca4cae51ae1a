package com.evvobex.babyphotocollagemaker.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;

import jp.co.cyberagent.android.gpuimage.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.EnumSet;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorRulesTest {

    private static Bitmap solid(int w, int h, int colour) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        return b;
    }

    @Test
    public void mergeStretchesTheOverlayAtItsAlpha() {
        BPCM_OverlaysActivity overlays = Robolectric.buildActivity(BPCM_OverlaysActivity.class).get();
        Bitmap base = solid(8, 4, Color.BLUE);
        Bitmap overlay = solid(2, 2, Color.RED);

        Bitmap opaque = overlays.merge(base, overlay, 255);
        assertEquals(8, opaque.getWidth());
        assertEquals(4, opaque.getHeight());
        assertEquals(Color.RED, opaque.getPixel(7, 3));
        assertEquals(Color.BLUE, overlays.merge(base, overlay, 0).getPixel(0, 0));
        int half = overlays.merge(base, overlay, 128).getPixel(4, 2);
        assertEquals(128, Color.red(half), 2);
        assertEquals(127, Color.blue(half), 2);
        assertEquals(Color.BLUE, base.getPixel(0, 0));
    }

    @Test
    public void addBorderFramesTheSourceInTheColour() {
        BPCM_BorderActivity border = Robolectric.buildActivity(BPCM_BorderActivity.class).get();
        Bitmap framed = border.addBorder(solid(3, 2, Color.GREEN), 2, Color.MAGENTA);

        assertEquals(7, framed.getWidth());
        assertEquals(6, framed.getHeight());
        assertEquals(Color.MAGENTA, framed.getPixel(1, 1));
        assertEquals(Color.MAGENTA, framed.getPixel(5, 4));
        assertEquals(Color.GREEN, framed.getPixel(2, 2));
        assertEquals(Color.GREEN, framed.getPixel(4, 3));
    }

    @Test
    public void factoryMakesEachTypesFilterAndOnlyAdjustableOnesGetABar() {
        Class<?>[] expected = {GPUImageColorBalanceFilter.class, GPUImageDilationFilter.class,
                GPUImageEmbossFilter.class, GPUImageFalseColorFilter.class, GPUImageGammaFilter.class,
                GPUImageGaussianBlurFilter.class, GPUImageGrayscaleFilter.class,
                GPUImageHighlightShadowFilter.class, GPUImageHueFilter.class, GPUImageKuwaharaFilter.class,
                GPUImageLevelsFilter.class, GPUImageLookupFilter.class, GPUImageMonochromeFilter.class,
                GPUImagePixelationFilter.class, GPUImagePosterizeFilter.class, GPUImageSepiaFilter.class,
                GPUImageToneCurveFilter.class, GPUImageVignetteFilter.class, GPUImageWhiteBalanceFilter.class};
        EnumSet<FilterType> fixed = EnumSet.of(FilterType.DILATION, FilterType.FALSE_COLOR,
                FilterType.GRAYSCALE, FilterType.KUWAHARA, FilterType.LOOKUP_AMATORKA, FilterType.TONE_CURVE);
        for (FilterType type : FilterType.values()) {
            GPUImageFilter filter = FilterFactory.createFilterForType(RuntimeEnvironment.getApplication(), type);
            assertSame(type.name(), expected[type.ordinal()], filter.getClass());
            FilterAdjuster adjuster = new FilterAdjuster(filter);
            assertEquals(type.name(), !fixed.contains(type), adjuster.canAdjust());
            adjuster.adjust(0);
            adjuster.adjust(100);
        }
        assertNotNull(((GPUImageLookupFilter) FilterFactory.createFilterForType(
                RuntimeEnvironment.getApplication(), FilterType.LOOKUP_AMATORKA)).getBitmap());
    }
}
