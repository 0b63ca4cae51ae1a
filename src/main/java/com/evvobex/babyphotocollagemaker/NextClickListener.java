/*
 * If the interstitial fb_full has loaded, shows it and leaves the next step to
 * InterstitialAdCallback on dismissal. Otherwise it takes that step at once: finish with RESULT_OK
 * for the add-more flow, toast when nothing is selected, or open the free collage screen.
 */
package com.evvobex.babyphotocollagemaker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

// Click listener for the next/done button: shows the interstitial ad if loaded, otherwise proceeds
class NextClickListener implements View.OnClickListener {
    final GalleryFragment fragment;

    NextClickListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.fb_full.isAdLoaded()) {
            this.fragment.fb_full.show();
            // Each click that shows the ad attaches a new callback, replacing any earlier one.
            this.fragment.fb_full.setAdListener(new InterstitialAdCallback(this));
        } else if (this.fragment.getArguments().getBoolean("forAddMoreIMages")) {
            // getArguments must be non-null here.
            this.fragment.getActivity().setResult(Activity.RESULT_OK);
            this.fragment.getActivity().finish();
        } else if (BPCM_ImageGalleryActivity.selectedBitmaps == null || BPCM_ImageGalleryActivity.selectedBitmaps.size() <= 0) {
            Toast.makeText(this.fragment.getActivity(), R.string.select_atleast, Toast.LENGTH_SHORT).show();
        } else {
            // 195 must match the request code InterstitialAdCallback uses, so both paths return
            // the same result.
            this.fragment.getActivity().startActivityForResult(new Intent(this.fragment.getActivity(), BPCM_FreeCollageActivity.class), 195);
        }
    }
}
