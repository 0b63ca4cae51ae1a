/*
 * Re-applies the fragment's stored padding, then its stored corner radius on four frames, each
 * time it runs. It holds only the fragment reference, so curPadding and curRadius are read at run
 * time rather than when this object is built.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;

class GridPaddingRunnable2 implements Runnable {

    final FragmentCollageEleven fragment;


    GridPaddingRunnable2(FragmentCollageEleven _objectRef) {
        this.fragment = _objectRef;
    }

    @Override
    public void run() {
        // Padding is set before and outside the try, so a frame that fails the cast cannot skip
        // it.
        fragment.setGridPadding(fragment.curPadding);
        // The stored radius is reapplied here. A failed cast skips that frame and the ones after
        // it.
        try {
            ((RoundCornerFrameLayout) fragment.fl1).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl2).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl3).setCornerRadius(fragment.curRadius);
            ((RoundCornerFrameLayout) fragment.fl4).setCornerRadius(fragment.curRadius);
        }catch (Exception ignored){}
    }
}
