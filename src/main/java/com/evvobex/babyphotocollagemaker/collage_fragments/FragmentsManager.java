/*
 * Maps a selected-photo count to a new array of preview fragments, each made by its layout class's
 * newInstance(true). Every call builds fresh instances, so callers never share fragment objects
 * between calls. A count with no matching case yields an empty array rather than null.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.app.Fragment;

/**
 * Hands the picker one preview fragment per layout that has as many cells as there are selected
 * photos, in ascending layout number. No layout has 1 or 2 cells, so those counts (and any count
 * above 10) get an empty array.
 */
public class FragmentsManager {

    /**
     * Zero, negative counts and counts above 10 all reach default. For example,
     * getFragmentsByCount(0) returns an array of length 0.
     */
    public static Fragment[] getFragmentsByCount(int count) {
        switch (count) {
            // Three photos give four choices, and index 0 is FragmentCollageFour.
            case 3:
                return new Fragment[]{
                        FragmentCollageFour.newInstance(true),
                        FragmentCollageFive.newInstance(true),
                        FragmentCollageEight.newInstance(true),
                        FragmentCollageNine.newInstance(true)};
            // Four photos give nine choices, ending with FragmentCollageFifty.
            case 4:
                return new Fragment[]{
                        FragmentCollageTen.newInstance(true),
                        FragmentCollageEleven.newInstance(true),
                        FragmentCollageTwelve.newInstance(true),
                        FragmentCollageThirteen.newInstance(true),
                        FragmentCollageSeventeen.newInstance(true),
                        FragmentCollageEighteen.newInstance(true),
                        FragmentCollageNineteen.newInstance(true),
                        FragmentCollageTwenty.newInstance(true),
                        FragmentCollageFifty.newInstance(true)};
            // Five photos give the longest list, 14 entries. getFragmentsByCount(5)[13] is
            // FragmentCollageFourtyOne.
            case 5:
                return new Fragment[]{
                        FragmentCollageFifteen.newInstance(true),
                        FragmentCollageTwentyOne.newInstance(true),
                        FragmentCollageTwentyTwo.newInstance(true),
                        FragmentCollageTwentyThreee.newInstance(true),
                        FragmentCollageTwentyFour.newInstance(true),
                        FragmentCollageTwentyFive.newInstance(true),
                        FragmentCollageTwentySeven.newInstance(true),
                        FragmentCollageTwentyEight.newInstance(true),
                        FragmentCollageTwentyNine.newInstance(true),
                        FragmentCollageThirty.newInstance(true),
                        FragmentCollageThirtyOne.newInstance(true),
                        FragmentCollageThirtyTwo.newInstance(true),
                        FragmentCollageFourty.newInstance(true),
                        FragmentCollageFourtyOne.newInstance(true)};
            // Six photos give five choices.
            case 6:
                return new Fragment[]{
                        FragmentCollageThirtyThree.newInstance(true),
                        FragmentCollageThirtyFour.newInstance(true),
                        FragmentCollageThirtySix.newInstance(true),
                        FragmentCollageThirtySeven.newInstance(true),
                        FragmentCollageThirtyEight.newInstance(true)};
            // Seven photos give a single choice, so index 0 is the only valid index into the
            // result.
            case 7:
                return new Fragment[]{
                        FragmentCollageExtraTwo.newInstance(true)};
            // Eight photos give two choices.
            case 8:
                return new Fragment[]{
                        FragmentCollageFourtyTwo.newInstance(true),
                        FragmentCollageFourtyThree.newInstance(true)};
            // Nine photos also give a single choice, like seven.
            case 9:
                return new Fragment[]{
                        FragmentCollageFourtyEight.newInstance(true)};
            // Ten photos give three choices.
            case 10:
                return new Fragment[]{
                        FragmentCollageFourtyFive.newInstance(true),
                        FragmentCollageFourtySix.newInstance(true),
                        FragmentCollageFourtySeven.newInstance(true)};
            default:
                // A zero-length array, not null, so a caller can loop over the result without a
                // null check.
                return new Fragment[0];
        }
    }
}
