/*
 * Checks FragmentsManager.getFragmentsByCount across photo counts. Counts 0, 1, 2 and 11 give no
 * layouts, and each count from 3 to 10 gives at least one. Repeated calls build new fragment
 * instances, and no layout class appears under two counts, 39 classes in all.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FragmentsManagerTest {

    @Test
    public void eachCountGetsFreshPreviewsOfItsOwnLayouts() {
        Set<Class<?>> layouts = new HashSet<>();
        for (int count : new int[]{0, 1, 2, 11}) {
            assertEquals(0, FragmentsManager.getFragmentsByCount(count).length);
        }
        for (int count = 3; count <= 10; count++) {
            Fragment[] previews = FragmentsManager.getFragmentsByCount(count);
            assertTrue(previews.length > 0);
            assertNotSame(previews[0], FragmentsManager.getFragmentsByCount(count)[0]);
            for (Fragment preview : previews) {
                // add returns false for a class already seen, so this fails if any layout class is
                // returned for two counts.
                assertTrue(layouts.add(preview.getClass()));
            }
        }
        assertEquals(39, layouts.size());
    }
}
