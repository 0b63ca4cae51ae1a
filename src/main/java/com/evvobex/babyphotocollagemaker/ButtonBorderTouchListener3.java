/*
 * Gives a button a pressed border drawable while a finger is down and restores the normal border
 * when the touch ends.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class ButtonBorderTouchListener3 implements View.OnTouchListener {
final BPCM_FreeCollageActivity activity; final Button button; ButtonBorderTouchListener3(BPCM_FreeCollageActivity activity, Button button) { this.activity = activity;this.button = button;}
public boolean onTouch(View view, MotionEvent motionEvent) {
switch (motionEvent.getAction()) {
// A cancelled touch ends like an up. Other actions keep the current drawable.
case MotionEvent.ACTION_DOWN :this.button.setBackgroundResource(R.drawable.button_click_border);break; case MotionEvent.ACTION_UP : case MotionEvent.ACTION_CANCEL :this.button.setBackgroundResource(R.drawable.button_border);break; default:break;}
// Returning false lets the button still handle the touch, so its click still fires.
return false;}}
