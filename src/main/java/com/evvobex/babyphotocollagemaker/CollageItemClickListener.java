/*
 * Handles taps on the collage layout list. It counts taps to show an interstitial ad, marks the
 * tapped item, resets the padding and radius sliders, and loads the layout named at that position.
 */
package com.evvobex.babyphotocollagemaker;

import com.evvobex.babyphotocollagemaker.adapter.IconSelectListener;

class CollageItemClickListener implements IconSelectListener {

    final BPCM_CollageEditorActivity activity;

    CollageItemClickListener(BPCM_CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageClick(int position, int id) {
        // Starting from 0, the sixth tap finds the count at 5 and shows the ad if loaded, then the
        // count resets.
        if (activity.countCollage == 5) {
            if (activity.fb_full.isAdLoaded()) {
                activity.fb_full.show();
                activity.fb_full.loadAd();
            }
            activity.countCollage = 0;
        } else {
            activity.countCollage++;
        }
        activity.collage_adapter.setSelected(position);
        // Padding goes back to 20 and radius to 50 before the new layout loads.
        activity.seekbar_padding.setProgress(20);
        activity.seekbar_radius.setProgress(50);
        // The position indexes collageNameArr, so it must stay within that array.
        activity.loadCollageLayout(activity.collageNameArr[position]);
    }
}
