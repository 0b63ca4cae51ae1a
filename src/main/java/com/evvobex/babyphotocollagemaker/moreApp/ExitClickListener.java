/*
 * Finishes this activity and every activity below it sharing its affinity, leaving the app.
 */
package com.evvobex.babyphotocollagemaker.moreApp;

import android.support.v4.app.ActivityCompat;
import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final ExitActivity exitActivity;

    ExitClickListener(ExitActivity exitActivity) {
        this.exitActivity = exitActivity;
    }

    @Override
    public void onClick(View view) {
        ActivityCompat.finishAffinity(exitActivity);
    }
}
