/*
 * Loads the collage layout named by the intent's className extra. It then tiles a random one of
 * the first ten bgIconArr entries into resultBitmap, and selects and scrolls to that tile in the
 * background list.
 */
package com.evvobex.babyphotocollagemaker;

import com.evvobex.babyphotocollagemaker.Utils.LayoutConstants;
import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

// Runnable that loads the collage layout, picks a random background tile and shows its tiled bitmap
class InitBackgroundRunnable implements Runnable {
    final BPCM_CollageEditorActivity activity;

    InitBackgroundRunnable(BPCM_CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadCollageLayout(this.activity.getIntent().getStringExtra("className"));
        boolean z = this.activity.isUnlocked;
        // pos runs from 0 to 9, e.g. a random 0.73 gives 7.
        int pos = (int) (Math.random() * 10.0);
        this.activity.curTileId = this.activity.bgIconArr[pos];
        try {
            // resultBitmap is nulled first, so a failed build, whose error is swallowed, leaves it
            // null for the blur listener to skip.
            BPCM_CollageEditorActivity.resultBitmap = null;
            BPCM_CollageEditorActivity.resultBitmap = ViewUtils.getTiledBitmap(this.activity, this.activity.curTileId, LayoutConstants.S_1P, LayoutConstants.S_1P, this.activity.bg_seekBar.getProgress());
            this.activity.bg_image.setImageBitmap(BPCM_CollageEditorActivity.resultBitmap);
        } catch (Exception | OutOfMemoryError e) {
        }
        this.activity.bg_adapter.setSelected(pos);
        this.activity.bg_recycler.scrollToPosition(pos);
    }
}
