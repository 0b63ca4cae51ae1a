/* Stand-in for the org.wysaid image renderer (not served): no GL. The surface counts as created
   once the view is laid out, and a photo comes back as it went in, unfiltered. */
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

public class ImageGLSurfaceView extends View {

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bmp);
    }

    private OnSurfaceCreatedCallback surfaceCreatedCallback;
    private boolean surfaceCreated;
    private Bitmap bitmap;
    private String filterConfig;
    private float filterIntensity = 1f;

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        surfaceCreatedCallback = callback;
    }

    /** The first layout stands for the surface being created; the callback runs after it. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!surfaceCreated) {
            surfaceCreated = true;
            post(new Runnable() {
                @Override
                public void run() {
                    if (surfaceCreatedCallback != null) {
                        surfaceCreatedCallback.surfaceCreated();
                    }
                }
            });
        }
    }

    public void setImageBitmap(Bitmap bmp) {
        bitmap = bmp;
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config;
    }

    public void setFilterIntensity(float intensity) {
        filterIntensity = intensity;
    }

    /** Hands back the kept photo at once; the config and intensity are kept but not applied. */
    public void getResultBitmap(QueryResultBitmapCallback callback) {
        callback.get(bitmap);
    }
}
