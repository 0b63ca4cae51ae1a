/*
 * Fills the free collage when run: it adds a card for every selected gallery bitmap, then picks a
 * random tile pattern as the starting background and marks it in the background adapter.
 */
package com.evvobex.babyphotocollagemaker;

import com.evvobex.babyphotocollagemaker.Utils.LayoutConstants;
import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

class InitBackgroundRunnable2 implements Runnable {
final BPCM_FreeCollageActivity activity;
InitBackgroundRunnable2(BPCM_FreeCollageActivity activity) { this.activity = activity;}
/**
 * Math.random() * 10.0 lies in [0, 10), so the cast gives an index from 0 to 9; bgIconArr needs at
 * least 10 entries. The tile size is bg_seekbar's progress, used as it is with no fallback for 0.
 */
public void run() {for (int i = 0; i < BPCM_ImageGalleryActivity.selectedBitmaps.size(); i++) {this.activity.addCardView(BPCM_ImageGalleryActivity.selectedBitmaps.get(i));}if (this.activity.isUnlocked) {}int random = (int) ((Math.random() * 10.0d) + 0.0d);this.activity.curTileId = this.activity.bgIconArr[random];BPCM_FreeCollageActivity.resultBitmap = null;BPCM_FreeCollageActivity.resultBitmap = ViewUtils.getTiledBitmap(this.activity, this.activity.curTileId, LayoutConstants.S_1P, LayoutConstants.S_1P, this.activity.bg_seekbar.getProgress());this.activity.bg_image.setImageBitmap(BPCM_FreeCollageActivity.resultBitmap);this.activity.bg_adapter.setSelected(random);}}
