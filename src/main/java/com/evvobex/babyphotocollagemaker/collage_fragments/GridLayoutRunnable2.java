/*
 * Reapplies FragmentCollageFour's current padding through setGridPadding, then gives the views
 * fl1, fl2 and fl3 its current corner radius.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;

class GridLayoutRunnable2 implements Runnable {
    final FragmentCollageFour fragment;


    GridLayoutRunnable2(FragmentCollageFour fragment){
        this.fragment =fragment;
    }
    @Override
    public void run() {
        fragment.setGridPadding(fragment.curPadding);
        // Any exception from a cast or setCornerRadius is swallowed and skips the remaining views;
        // the padding is set outside the try, so it still applies.
        try {

            ((RoundCornerFrameLayout) fragment.fl1).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl2).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl3).setCornerRadius(fragment.curRadius);
        } catch (Exception e) {
        }
    }
}
