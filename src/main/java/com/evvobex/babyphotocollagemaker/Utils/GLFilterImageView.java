package com.evvobex.babyphotocollagemaker.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * A collage cell's photo. Once bound to its GL view and source bitmap, a filter config or strength
 * is rendered by the GL view and the result is shown here. Before that, both are only kept, so
 * a cell bound later can copy the config; a config goes out with the kept strength. A null config
 * means no filter.
 */
public class GLFilterImageView extends ImageView {
    private ImageGLSurfaceView glView;
    private Bitmap source;
    private String mCurConfig;
    private float mCurProgress = 1f;

    public GLFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A GL view that this one replaces is taken out of its container, so none pile up. */
    public void setImageGLSurfaceView(ImageGLSurfaceView view) {
        if (glView != null && glView != view && glView.getParent() != null) {
            ((ViewGroup) glView.getParent()).removeView(glView);
        }
        glView = view;
    }

    public void setGLBitmap(Bitmap bitmap) {
        source = bitmap;
        if (glView != null) {
            glView.setImageBitmap(bitmap);
        }
    }

    public void setFilterConfig(String config) {
        mCurConfig = config;
        if (glView == null || source == null) {
            return;
        }
        glView.setImageBitmap(source);
        glView.setFilterWithConfig(config);
        glView.setFilterIntensity(mCurProgress);
        showResult();
    }

    public void setFilterProgress(float progress) {
        mCurProgress = progress;
        if (glView == null || source == null) {
            return;
        }
        glView.setFilterIntensity(progress);
        showResult();
    }

    public String getmCurConfig() {
        return mCurConfig;
    }

    /** The renderer may answer off the main thread, so the result is shown from a post. */
    private void showResult() {
        glView.getResultBitmap(new ImageGLSurfaceView.QueryResultBitmapCallback() {
            @Override
            public void get(final Bitmap result) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        setImageBitmap(result);
                    }
                });
            }
        });
    }
}
