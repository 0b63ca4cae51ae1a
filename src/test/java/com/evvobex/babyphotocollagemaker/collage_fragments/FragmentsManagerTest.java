package com.evvobex.babyphotocollagemaker.collage_fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity;
import com.evvobex.babyphotocollagemaker.BPCM_MainActivity;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;
import com.evvobex.babyphotocollagemaker.Utils.LayoutConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FragmentsManagerTest {

    @After
    public void clearSelection() {
        BPCM_ImageGalleryActivity.selectedBitmaps.clear();
    }

    /** The picker's way: one preview per layout, each in its own frame, sized to the preview height. */
    @Test
    public void eachCountGetsFreshPreviewsWithThatManyFilledCells() {
        int side = 200;
        BPCM_MainActivity.screenWidth = side;
        LayoutConstants.S_1P = side;
        LayoutConstants.S_2P = side / 2;
        LayoutConstants.S_3P = side / 3;
        LayoutConstants.S_4P = side / 4;
        LayoutConstants.S_5P = side / 5;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout strip = new LinearLayout(host);
        host.setContentView(strip);
        Set<Class<?>> layouts = new HashSet<>();
        for (int count : new int[]{0, 1, 2, 11}) {
            assertEquals(0, FragmentsManager.getFragmentsByCount(count).length);
        }
        for (int count = 3; count <= 10; count++) {
            BPCM_ImageGalleryActivity.selectedBitmaps.clear();
            for (int i = 0; i < count; i++) {
                BPCM_ImageGalleryActivity.selectedBitmaps.add(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888));
            }
            Fragment[] previews = FragmentsManager.getFragmentsByCount(count);
            assertTrue(previews.length > 0);
            assertNotSame(previews[0], FragmentsManager.getFragmentsByCount(count)[0]);
            strip.removeAllViews();
            for (int i = 0; i < previews.length; i++) {
                FrameLayout frame = new FrameLayout(host);
                frame.setId(i + 1);
                strip.addView(frame, side, side);
                host.getFragmentManager().beginTransaction().replace(frame.getId(), previews[i]).commitNow();
            }
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment preview : previews) {
                assertTrue(layouts.add(preview.getClass()));
                int[] cells = new int[2];
                countCells(preview.getView(), cells);
                assertEquals(preview.getClass().getSimpleName(), count, cells[0]);
                assertEquals(preview.getClass().getSimpleName(), count, cells[1]);
            }
        }
        assertEquals(39, layouts.size());
    }

    /** cells[0]: photo views; cells[1]: those showing a photo. */
    private static void countCells(View v, int[] cells) {
        if (v instanceof GLFilterImageView) {
            cells[0]++;
            if (((GLFilterImageView) v).getDrawable() != null) {
                cells[1]++;
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                countCells(((ViewGroup) v).getChildAt(i), cells);
            }
        }
    }
}
