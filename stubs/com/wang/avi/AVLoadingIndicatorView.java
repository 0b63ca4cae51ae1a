/* Stand-in for the AVLoadingIndicatorView library (not served): a plain view that only shows and hides itself. */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The loading indicator: no animation, only its visibility changes. */
public class AVLoadingIndicatorView extends View {
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
