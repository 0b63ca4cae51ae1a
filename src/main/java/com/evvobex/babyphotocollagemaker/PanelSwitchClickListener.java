/*
 * Switches the editor to its fifth panel by hiding the four other panels. It also sets the four
 * tab backgrounds to color 0, a fully transparent ARGB value, which clears any highlight.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;

class PanelSwitchClickListener implements View.OnClickListener {

    final BPCM_CollageEditorActivity activity;

    PanelSwitchClickListener(BPCM_CollageEditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override
    public void onClick(View v) {
        activity.relativeLayout.setVisibility(View.GONE);
        activity.relativeLayout2.setVisibility(View.GONE);
        activity.relativeLayout3.setVisibility(View.GONE);
        activity.relativeLayout4.setVisibility(View.GONE);
        activity.relativeLayout5.setVisibility(View.VISIBLE);
        activity.relativeLayout7.setBackgroundColor(0);
        activity.relativeLayout8.setBackgroundColor(0);
        activity.relativeLayout9.setBackgroundColor(0);
        activity.relativeLayout10.setBackgroundColor(0);
    }

}
