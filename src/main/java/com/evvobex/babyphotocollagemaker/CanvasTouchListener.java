/*
 * Hides the image controls when a finger first lands on the canvas view.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.MotionEvent;
import android.view.View;

class CanvasTouchListener implements View.OnTouchListener {
final BPCM_FreeCollageActivity activity; CanvasTouchListener(BPCM_FreeCollageActivity activity) { this.activity = activity;}
/**
 * Only ACTION_DOWN acts. Returning false keeps the canvas's own touch handling running.
 */
public boolean onTouch(View view, MotionEvent motionEvent) {if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {this.activity.removeImageViewControll();}return false;}}
