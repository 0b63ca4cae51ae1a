/*
 * Reapplies FragmentCollageFourtyTwo's layout settings: setGridPadding with curPadding first, then
 * curRadius as the corner radius of each of fl1 through fl8, each cast to RoundCornerFrameLayout.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;

class GridLayoutRunnable3 implements Runnable{

        final FragmentCollageFourtyTwo fragment;

      GridLayoutRunnable3(FragmentCollageFourtyTwo fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.setGridPadding(fragment.curPadding);

            // The casts run in order inside one try, so if fl3 is not a RoundCornerFrameLayout,
            // the ClassCastException silently skips fl3 to fl8, while the padding above has
            // already been applied.
            try {
                ((RoundCornerFrameLayout) fragment.fl1).setCornerRadius(fragment.curRadius);
                ((RoundCornerFrameLayout) fragment.fl2).setCornerRadius(fragment.curRadius);
                ((RoundCornerFrameLayout) fragment.fl3).setCornerRadius(fragment.curRadius);
                ((RoundCornerFrameLayout) fragment.fl4).setCornerRadius(fragment.curRadius);
                ((RoundCornerFrameLayout) fragment.fl5).setCornerRadius(fragment.curRadius);
                ((RoundCornerFrameLayout) fragment.fl6).setCornerRadius(fragment.curRadius);
                ((RoundCornerFrameLayout) fragment.fl7).setCornerRadius(fragment.curRadius);
                ((RoundCornerFrameLayout) fragment.fl8).setCornerRadius(fragment.curRadius);
            } catch (Exception e) {
            }


        }

}
