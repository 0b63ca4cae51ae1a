/*
 * Passes each color chosen in the uz.shift color picker to the activity's updateColor.
 */
package com.evvobex.babyphotocollagemaker;


/**
 * The class shares its simple name with the library interface, so the interface is written fully
 * qualified.
 */
class ColorChangeListener implements uz.shift.colorpicker.ColorChangeListener {
final BPCM_FreeCollageActivity activity; ColorChangeListener(BPCM_FreeCollageActivity activity) { this.activity = activity;}
public void onColorChanged(int color) {this.activity.updateColor(color);}}
