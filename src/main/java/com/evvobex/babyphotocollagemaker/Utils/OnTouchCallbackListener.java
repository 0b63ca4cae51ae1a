package com.evvobex.babyphotocollagemaker.Utils;

import android.view.View;

/**
 * Told by GestureTouchListener when a finger goes down on, and comes up from, the view it is
 * attached to.
 */
public interface OnTouchCallbackListener {
    void onTouchCallback(View v);

    void onTouchUpCallback(View v);
}
