/*
 * Shows only relativeLayout3 of the five panels and puts the selected colour on its tab,
 * relativeLayout8. The other four tabs get colour 0, which is fully transparent.
 */
package com.evvobex.babyphotocollagemaker;

import android.annotation.SuppressLint;
import android.support.v4.content.ContextCompat;
import android.view.View;

class ShowLayout3Listener implements View.OnClickListener {
    final BPCM_FreeCollageActivity activity;

    ShowLayout3Listener(BPCM_FreeCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onClick(View view) {
        // Every panel's visibility is set on each click, so the result does not depend on which
        // panel was open before.
        activity.relativeLayout.setVisibility(View.GONE);
        activity.relativeLayout2.setVisibility(View.GONE);
        activity.relativeLayout3.setVisibility(View.VISIBLE);
        activity.relativeLayout4.setVisibility(View.GONE);
        activity.relativeLayout5.setVisibility(View.GONE);
        // The colour is read from the resources on each click, through the application context.
        activity.relativeLayout8.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.layout_background_color_select));
        activity.relativeLayout7.setBackgroundColor(0);
        activity.relativeLayout6.setBackgroundColor(0);
        activity.relativeLayout9.setBackgroundColor(0);
        activity.relativeLayout10.setBackgroundColor(0);
    }
}
