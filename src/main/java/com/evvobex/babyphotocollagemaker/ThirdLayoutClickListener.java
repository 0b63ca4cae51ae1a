/*
 * Shows only relativeLayout3 of the five panel layouts and hides the other four, the same pattern
 * the second and fourth layout listeners follow.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;

class ThirdLayoutClickListener implements View.OnClickListener {
    final BPCM_CollageEditorActivity activity;

    ThirdLayoutClickListener(BPCM_CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.relativeLayout.setVisibility(View.GONE);
        activity.relativeLayout2.setVisibility(View.GONE);
        activity.relativeLayout3.setVisibility(View.VISIBLE);
        activity.relativeLayout4.setVisibility(View.GONE);
        activity.relativeLayout5.setVisibility(View.GONE);
        // Color 0 is fully transparent, so these four calls clear the backgrounds of layouts 7
        // through 10.
        activity.relativeLayout7.setBackgroundColor(0);
        activity.relativeLayout8.setBackgroundColor(0);
        activity.relativeLayout9.setBackgroundColor(0);
        activity.relativeLayout10.setBackgroundColor(0);
    }
}
