/*
 * Handles taps on the background list. When checkTextOrBack is true it decodes the tapped drawable
 * resource and shows it full size on bg_image; otherwise it builds a tiled bitmap from that
 * resource, sized by bg_seekBar. Both paths clear the previous image, show the blur controls, and
 * record the choice in the activity's bgNum, textNum and resultBitmap fields. Every eighth counted
 * tap also shows the shared interstitial ad if one is loaded.
 */
package com.evvobex.babyphotocollagemaker;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import com.evvobex.babyphotocollagemaker.Utils.LayoutConstants;
import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;
import com.evvobex.babyphotocollagemaker.adapter.ImageSelectionListener;

class BackgroundItemClickListener implements ImageSelectionListener {

    final BPCM_CollageEditorActivity activity;

    BackgroundItemClickListener(BPCM_CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageClick(int position, int id) {
        // After a reset to 0, seven taps raise countBgCount to 7 and the eighth tap shows the ad.
        // The counter resets even when no ad is loaded, so that tap is simply skipped.
        if (activity.countBgCount == 7) {
            if (activity.fb_full.isAdLoaded()) {
                activity.fb_full.show();
                // A new load starts right after show so a later tap can find an ad ready.
                activity.fb_full.loadAd();
            }
            activity.countBgCount = 0;
        } else {
            activity.countBgCount++;
        }

        activity.relativeBlur.setVisibility(View.VISIBLE);
        // Each tap sets the blur slider back to 1 and sets numBgBlur.
        activity.seekBarBlur.setProgress(1);
        activity.numBgBlur = true;
        if (activity.checkTextOrBack) {
            activity.imageColRel.setVisibility(View.GONE);

            activity.bg_image.setBackgroundColor(Color.TRANSPARENT);
            // bgNum and textNum trade roles between the branches: the branch that runs takes the
            // position and the other field gets 500.
            activity.bgNum = position;
            activity.textNum = 500;
            activity.bg_adapter.setSelected(position);
            // Both the bitmap and the background resource are cleared so no earlier image or tile
            // remains under the new one.
            activity.bg_image.setImageBitmap(null);
            activity.bg_image.setBackgroundResource(0);

            activity.numBGSelection = false;
            activity.resultBitmap = null;

            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inScaled off, the bitmap keeps the resource's own pixel size and is not scaled
            // for screen density.
            options.inScaled = false;
            try {
                activity.resultBitmap = BitmapFactory.decodeResource(activity.getResources(), id, options);
            } catch (Exception e) {
                // retry at half resolution
                options.inSampleSize = 2;
                activity.resultBitmap = BitmapFactory.decodeResource(activity.getResources(), id, options);
                activity.bg_image.setImageBitmap(activity.resultBitmap);
                activity.colNum = 500;
                if (activity.colorAdapter != null) {
                    activity.colorAdapter.setSelected(500);
                }
            } catch (OutOfMemoryError unused2) {
                options.inSampleSize = 2;
                activity.resultBitmap = BitmapFactory.decodeResource(activity.getResources(), id, options);
                activity.bg_image.setImageBitmap(activity.resultBitmap);
                activity.colNum = 500;
                if (activity.colorAdapter != null) {
                    activity.colorAdapter.setSelected(500);
                }
            }
            // This runs after the first decode or after either retry, so the image is shown
            // whichever path produced resultBitmap.
            activity.bg_image.setImageBitmap(activity.resultBitmap);
        } else {
            activity.numBGSelection = true;
            activity.bg_image.setBackgroundColor(Color.TRANSPARENT);
            activity.imageColRel.setVisibility(View.VISIBLE);
            activity.textNum = position;
            activity.bgNum = 500;
            activity.bg_adapter.setSelected(position);
            // curTileId keeps the resource id so the slider callback can build the tile again
            // later.
            activity.curTileId = id;
            activity.bg_image.setImageBitmap(null);
            activity.bg_image.setBackgroundResource(0);

            try {
                activity.resultBitmap = null;
                int tileSize = activity.bg_seekBar.getProgress();
                // A slider at 0 is passed as 10, so getTiledBitmap never gets a zero tile size.
                if (tileSize == 0) {
                    tileSize = 10;
                }

                activity.resultBitmap = ViewUtils.getTiledBitmap(activity,
                        activity.curTileId, LayoutConstants.S_1P, LayoutConstants.S_1P, tileSize);
                activity.bg_image.setImageBitmap(activity.resultBitmap);
            } catch (Exception unused3) {
            }

            // The slider callback is attached only in the tiled branch, after the first tile is
            // built.
            activity.bg_seekBar.setOnSeekBarChangeListener(activity);
        }

        // Both branches end with colNum and the color adapter's selection set to 500.
        activity.colNum = 500;
        if (activity.colorAdapter != null) {
            activity.colorAdapter.setSelected(500);
        }
    }

    @Override
    public void onImageReClick(int position, int id) {

    }
}
