/*
 * Builds a looping frame animation from drawable resources to show as a busy indicator, and starts
 * it before returning.
 */
package com.evvobex.babyphotocollagemaker.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import com.evvobex.babyphotocollagemaker.R;

public class ProgressAnimationLoader {
    public AnimationDrawable getProgressBarIndeterminate(Context context) {
        // Each frame lasts 60 ms, so the twelve frames added below make one loop of 720 ms.
        AnimationDrawable rocketAnimation = new AnimationDrawable();
        // If loading a frame runs out of memory, the frames already added stay and the rest are
        // skipped, so the loop can be shorter.
        try {
            rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.ani11), 60);
            rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.ani1), 60);
            rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.ani2), 60);
            rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.ani3), 60);
            rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.ani4), 60);
            rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.ani5), 60);
            rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.ani6), 60);
            rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.ani7), 60);
            rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.ani8), 60);
            rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.ani9), 60);
            rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.ani10), 60);
            rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.ani11), 60);
        } catch (OutOfMemoryError e) {
        }
        // If starting throws, null is returned instead, so callers must be ready for a null
        // result.
        try {
            rocketAnimation.start();
            rocketAnimation.setOneShot(false);
            return rocketAnimation;
        } catch (Exception e2) {
            return null;
        }
    }
}
