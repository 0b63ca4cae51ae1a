package com.evvobex.babyphotocollagemaker;

import android.annotation.SuppressLint;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * Shows only relativeLayout4 of the five panels and puts the selected colour on its tab,
 * relativeLayout9; the other four tabs get colour 0, which is fully transparent.
 */
class ShowLayout4Listener implements View.OnClickListener {
    final BPCM_FreeCollageActivity activity;

    ShowLayout4Listener(BPCM_FreeCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onClick(View view) {
        // All five panels are set on every click, so no panel left visible by another tab stays on
        // screen.
        activity.relativeLayout.setVisibility(View.GONE);
        activity.relativeLayout2.setVisibility(View.GONE);
        activity.relativeLayout3.setVisibility(View.GONE);
        activity.relativeLayout4.setVisibility(View.VISIBLE);
        activity.relativeLayout5.setVisibility(View.GONE);
        activity.relativeLayout9.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.layout_background_color_select));
        activity.relativeLayout7.setBackgroundColor(0);
        activity.relativeLayout8.setBackgroundColor(0);
        activity.relativeLayout6.setBackgroundColor(0);
        activity.relativeLayout10.setBackgroundColor(0);
    }
}
