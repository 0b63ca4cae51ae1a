package com.evvobex.babyphotocollagemaker;

import uz.shift.colorpicker.OnColorChangedListener;

class ColorChangeListener implements OnColorChangedListener {
final BPCM_FreeCollageActivity activity; ColorChangeListener(BPCM_FreeCollageActivity activity) { this.activity = activity;}
/**
 * Forwards each color change to updateColor, the same call ColorPickCallback makes for num 1.
 */
public void onColorChanged(int i) {this.activity.updateColor(i);}}
