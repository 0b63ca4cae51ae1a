/*
 * Hides the image controls when a finger first lands on the background view.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.MotionEvent;
import android.view.View;

class BackgroundTouchListener implements View.OnTouchListener {
final BPCM_FreeCollageActivity activity; BackgroundTouchListener(BPCM_FreeCollageActivity activity) { this.activity = activity;}
/**
 * Only ACTION_DOWN acts. Returning false leaves the event unconsumed, so the view's own touch
 * handling still runs.
 */
public boolean onTouch(View view, MotionEvent motionEvent) {if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {this.activity.removeImageViewControll();}return false;}}
