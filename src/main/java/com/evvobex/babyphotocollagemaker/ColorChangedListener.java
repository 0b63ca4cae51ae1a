/*
 * Passes every color the picker reports straight to the editor's updateColor and keeps no state
 * beyond the activity it calls.
 */
package com.evvobex.babyphotocollagemaker;

import uz.shift.colorpicker.ColorChangeListener;

// Forwards color picker changes to updateColor
class ColorChangedListener implements ColorChangeListener {
    final BPCM_CollageEditorActivity activity;

    ColorChangedListener(BPCM_CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int color) {
        this.activity.updateColor(color);
    }
}
