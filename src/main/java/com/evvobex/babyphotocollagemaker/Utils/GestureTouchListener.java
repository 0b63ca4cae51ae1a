package com.evvobex.babyphotocollagemaker.Utils;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the user drag a view with one finger, and zoom (and rotate, if enabled) it with two. Every
 * event also goes to the gesture detector, and the callback hears when a finger goes down on the
 * view and when the last one comes up.
 */
public class GestureTouchListener implements View.OnTouchListener {
    private boolean rotationEnabled;
    private OnTouchCallbackListener callbackListener;
    private GestureDetector gestureDetector;
    private float lastRawX, lastRawY;
    private float lastSpan, lastAngle;
    // After a finger lifts, the gesture goes on from where the remaining fingers are.
    private boolean restart;

    public GestureTouchListener() {
    }

    public GestureTouchListener enableRotation(boolean enabled) {
        rotationEnabled = enabled;
        return this;
    }

    public GestureTouchListener setOnTouchCallbackListener(OnTouchCallbackListener listener) {
        callbackListener = listener;
        return this;
    }

    public GestureTouchListener setGestureListener(GestureDetector detector) {
        gestureDetector = detector;
        return this;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                restart = false;
                if (callbackListener != null) {
                    callbackListener.onTouchCallback(v);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    float[] points = twoFingers(v, event);
                    lastSpan = span(points);
                    lastAngle = angle(points);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float[] points = twoFingers(v, event);
                    float span = span(points);
                    float angle = angle(points);
                    if (!restart && lastSpan > 0 && span > 0) {
                        v.setScaleX(v.getScaleX() * span / lastSpan);
                        v.setScaleY(v.getScaleY() * span / lastSpan);
                    }
                    if (!restart && rotationEnabled) {
                        v.setRotation(v.getRotation() + angle - lastAngle);
                    }
                    lastSpan = span;
                    lastAngle = angle;
                } else {
                    if (!restart) {
                        v.setTranslationX(v.getTranslationX() + event.getRawX() - lastRawX);
                        v.setTranslationY(v.getTranslationY() + event.getRawY() - lastRawY);
                    }
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                }
                restart = false;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                restart = true;
                break;
            case MotionEvent.ACTION_UP:
                if (callbackListener != null) {
                    callbackListener.onTouchUpCallback(v);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * The first two fingers in the parent's coordinates. The event's own coordinates follow the
     * view as it is scaled and turned, so they are mapped through the view's matrix first.
     */
    private static float[] twoFingers(View v, MotionEvent event) {
        float[] points = {event.getX(0), event.getY(0), event.getX(1), event.getY(1)};
        v.getMatrix().mapPoints(points);
        return points;
    }

    private static float span(float[] p) {
        return (float) Math.hypot(p[2] - p[0], p[3] - p[1]);
    }

    private static float angle(float[] p) {
        return (float) Math.toDegrees(Math.atan2(p[3] - p[1], p[2] - p[0]));
    }
}
