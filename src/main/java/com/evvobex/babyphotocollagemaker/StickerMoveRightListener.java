/*
 * Moves the selected sticker one step right by asking the activity's updatePositionSticker for
 * "incrX".
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;

class StickerMoveRightListener implements View.OnClickListener {
    final BPCM_FreeCollageActivity activity;

    StickerMoveRightListener(BPCM_FreeCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.updatePositionSticker("incrX");
    }
}
