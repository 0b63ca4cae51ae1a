package com.evvobex.babyphotocollagemaker;

import android.content.Intent;
import android.view.View;

import com.evvobex.babyphotocollagemaker.moreApp.ExitActivity;

// Click listener for the more apps link: opens the grid of the maker's apps
class MoreAppsClickListener implements View.OnClickListener {
    final BPCM_MainActivity activity;

    MoreAppsClickListener(BPCM_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, ExitActivity.class));
    }
}
