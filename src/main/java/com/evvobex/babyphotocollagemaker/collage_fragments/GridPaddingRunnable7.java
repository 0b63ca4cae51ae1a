/*
 * Holds a FragmentCollageThirtyEight reference; when run, it applies the fragment's current
 * padding with setGridPadding and sets the corner radius of fl1 to fl6 to curRadius.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;

class GridPaddingRunnable7 implements Runnable {
    final FragmentCollageThirtyEight fragmentCollageThirtyEight;

    GridPaddingRunnable7(FragmentCollageThirtyEight fragmentCollageThirtyEight) {
        this.fragmentCollageThirtyEight = fragmentCollageThirtyEight;
    }

    @Override
    public void run() {
        // Values are read from the fragment at run time rather than captured at construction, so
        // the runnable reflects settings changed after it was created.
        this.fragmentCollageThirtyEight.setGridPadding(this.fragmentCollageThirtyEight.curPadding);
        // The six casts share one try, so the first exception aborts the rest and is dropped.
        try {
            ((RoundCornerFrameLayout) this.fragmentCollageThirtyEight.fl1).setCornerRadius(this.fragmentCollageThirtyEight.curRadius);
            ((RoundCornerFrameLayout) this.fragmentCollageThirtyEight.fl2).setCornerRadius(this.fragmentCollageThirtyEight.curRadius);
            ((RoundCornerFrameLayout) this.fragmentCollageThirtyEight.fl3).setCornerRadius(this.fragmentCollageThirtyEight.curRadius);
            ((RoundCornerFrameLayout) this.fragmentCollageThirtyEight.fl4).setCornerRadius(this.fragmentCollageThirtyEight.curRadius);
            ((RoundCornerFrameLayout) this.fragmentCollageThirtyEight.fl5).setCornerRadius(this.fragmentCollageThirtyEight.curRadius);
            ((RoundCornerFrameLayout) this.fragmentCollageThirtyEight.fl6).setCornerRadius(this.fragmentCollageThirtyEight.curRadius);
        } catch (Exception e) {
        }
    }
}
