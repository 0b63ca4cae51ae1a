/*
 * Click handler that ends the border screen: each click finishes the activity given to its
 * constructor and touches no other state.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.view.View;

class BorderCloseListener implements View.OnClickListener {

    final BPCM_BorderActivity activity;

    BorderCloseListener(BPCM_BorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }

}
