/*
 * Checks the filter factory against the FilterType enum. Each type must give exactly the expected
 * GPUImage filter class. FilterAdjuster must report an adjustable value for every type outside a
 * fixed set of six.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import jp.co.cyberagent.android.gpuimage.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.EnumSet;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorRulesTest {

    @Test
    public void factoryMakesEachTypesFilterAndOnlyAdjustableOnesGetABar() {
        // Indexed by ordinal, so its order must follow FilterType's declaration order. A type
        // added to the enum without an entry here makes the lookup throw
        // ArrayIndexOutOfBoundsException.
        Class<?>[] expected = {GPUImageColorBalanceFilter.class, GPUImageDilationFilter.class,
                GPUImageEmbossFilter.class, GPUImageFalseColorFilter.class, GPUImageGammaFilter.class,
                GPUImageGaussianBlurFilter.class, GPUImageGrayscaleFilter.class,
                GPUImageHighlightShadowFilter.class, GPUImageHueFilter.class, GPUImageKuwaharaFilter.class,
                GPUImageLevelsFilter.class, GPUImageLookupFilter.class, GPUImageMonochromeFilter.class,
                GPUImagePixelationFilter.class, GPUImagePosterizeFilter.class, GPUImageSepiaFilter.class,
                GPUImageToneCurveFilter.class, GPUImageVignetteFilter.class, GPUImageWhiteBalanceFilter.class};
        // Types whose filters have no setting for a bar; canAdjust must be false for these and
        // only these.
        EnumSet<FilterType> fixed = EnumSet.of(FilterType.DILATION, FilterType.FALSE_COLOR,
                FilterType.GRAYSCALE, FilterType.KUWAHARA, FilterType.LOOKUP_AMATORKA, FilterType.TONE_CURVE);
        for (FilterType type : FilterType.values()) {
            GPUImageFilter filter = FilterFactory.createFilterForType(RuntimeEnvironment.getApplication(), type);
            // assertSame on the Class objects demands the exact class, so a subclass would fail.
            assertSame(type.name(), expected[type.ordinal()], filter.getClass());
            FilterAdjuster adjuster = new FilterAdjuster(filter);
            assertEquals(type.name(), !fixed.contains(type), adjuster.canAdjust());
        }
        // The lookup filter must also come from the factory with its lookup bitmap already set.
        assertNotNull(((GPUImageLookupFilter) FilterFactory.createFilterForType(
                RuntimeEnvironment.getApplication(), FilterType.LOOKUP_AMATORKA)).getBitmap());
    }
}
