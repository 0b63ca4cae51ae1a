/* Stand-in for the GL device that Robolectric lacks: a shadow of GPUImage's GPUImageView. It builds
 * no GL surface and renders nothing; it keeps the filter it is given (getFilter() returns it), and
 * capture() returns a copy of the picture it was given, unfiltered.
 * Registered for every Robolectric run in src/test/resources/robolectric.properties (shadows=). */
package com.evvobex.babyphotocollagemaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(value = GPUImageView.class, isInAndroidSdk = false)
public class ShadowGPUImageView extends ShadowViewGroup {
    private Bitmap image;
    private GPUImageFilter filter;

    // The real bodies build the GLSurfaceView and a GPUImage, which needs OpenGL ES 2.0.
    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void __constructor__(Context context, AttributeSet attrs) {
    }

    @Implementation
    protected void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    @Implementation
    protected void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    @Implementation
    protected GPUImageFilter getFilter() {
        return filter;
    }

    @Implementation
    protected void requestRender() {
    }

    @Implementation
    protected Bitmap capture() throws InterruptedException {
        return image.copy(image.getConfig(), true);
    }
}
