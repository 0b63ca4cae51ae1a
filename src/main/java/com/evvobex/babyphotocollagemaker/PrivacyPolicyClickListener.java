package com.evvobex.babyphotocollagemaker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

// Click listener for the privacy policy link: opens the policy page in a browser
class PrivacyPolicyClickListener implements View.OnClickListener {
    final BPCM_MainActivity activity;

    PrivacyPolicyClickListener(BPCM_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Without an app that can view the page, a toast is shown, as launchMarket does.
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.activity.getString(R.string.privacy_policy_url))));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, " unable to find browser app", Toast.LENGTH_LONG).show();
        }
    }
}
