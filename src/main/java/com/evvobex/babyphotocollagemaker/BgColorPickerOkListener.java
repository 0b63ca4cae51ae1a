package com.evvobex.babyphotocollagemaker;

import yuku.ambilwarna.a;
import yuku.ambilwarna.i;

class BgColorPickerOkListener implements i {
    final BgColorPickerClickListener outer;

    BgColorPickerOkListener(BgColorPickerClickListener outer) {
        this.outer = outer;
    }

    /**
     * Cancel leaves the background unchanged.
     */
    @Override
    public void onCancel(a dialog) {
    }

    @Override
    public void onOk(a dialog, int color) {
        // Applies the chosen color with the captured seek bar.
        outer.activity.updateBgColor(color, outer.seekBar);
    }
}
