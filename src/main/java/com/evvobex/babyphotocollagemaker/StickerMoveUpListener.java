/*
 * Moves the selected sticker one step up by asking the activity's updatePositionSticker for
 * "decY".
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;

class StickerMoveUpListener implements View.OnClickListener {
    final BPCM_FreeCollageActivity activity;

    StickerMoveUpListener(BPCM_FreeCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.updatePositionSticker("decY");
    }
}
