/*
 * Moves the selected sticker one step down by asking the activity's updatePositionSticker for
 * "incrY".
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;

class StickerMoveDownListener implements View.OnClickListener {
    final BPCM_FreeCollageActivity activity;

    StickerMoveDownListener(BPCM_FreeCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.updatePositionSticker("incrY");
    }
}
