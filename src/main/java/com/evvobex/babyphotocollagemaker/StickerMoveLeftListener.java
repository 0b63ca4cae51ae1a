/*
 * Moves the selected sticker one step left by asking the activity's updatePositionSticker for
 * "decX".
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;

class StickerMoveLeftListener implements View.OnClickListener {
    final BPCM_FreeCollageActivity activity;

    StickerMoveLeftListener(BPCM_FreeCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.updatePositionSticker("decX");
    }
}
