/*
 * Closes only the exit screen, leaving earlier activities in place.
 */
package com.evvobex.babyphotocollagemaker.moreApp;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final ExitActivity exitActivity;

    CancelClickListener(ExitActivity exitActivity) {
        this.exitActivity = exitActivity;
    }

    @Override
    public void onClick(View view) {
        exitActivity.finish();
    }
}
