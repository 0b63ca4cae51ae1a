/*
 * Shows only relativeLayout2 of the five panel layouts and hides the rest, then resets the
 * backgrounds of layouts 7 through 10.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;

class SecondLayoutClickListener implements View.OnClickListener {
    final BPCM_CollageEditorActivity activity;

    SecondLayoutClickListener(BPCM_CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.relativeLayout.setVisibility(View.GONE);
        activity.relativeLayout2.setVisibility(View.VISIBLE);
        activity.relativeLayout3.setVisibility(View.GONE);
        activity.relativeLayout4.setVisibility(View.GONE);
        activity.relativeLayout5.setVisibility(View.GONE);
        // As an ARGB int, 8 has alpha 0, so layout 7 also ends up transparent, like layouts 8 to
        // 10, which get 0.
        activity.relativeLayout7.setBackgroundColor(8);
        activity.relativeLayout8.setBackgroundColor(0);
        activity.relativeLayout9.setBackgroundColor(0);
        activity.relativeLayout10.setBackgroundColor(0);
    }
}
