/*
 * Tests two dialog fragments. The colour picker must report the colour of the snapshot pixel under
 * a touch through its listener, and only when OK is pressed. Both the colour and crop dialogs must
 * be gone after their activity is recreated.
 */
package com.evvobex.babyphotocollagemaker.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.evvobex.babyphotocollagemaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerDialogTest {

    @Test
    public void okReportsTheColourUnderTheTouchAndCancelNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap snapshot = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        // White with one red pixel, so only a touch at exactly (30, 40) can show red.
        snapshot.eraseColor(Color.WHITE);
        snapshot.setPixel(30, 40, Color.RED);
        final List<Integer> picked = new ArrayList<>();
        // The same steps run twice with a new dialog each time, ending once with OK and once with
        // Cancel.
        for (int button : new int[]{R.id.ok, R.id.cancel}) {
            ColorPickerDialog dialog = new ColorPickerDialog(snapshot);
            dialog.listener = new ColorListener() {
                @Override
                public void onColor(int i) {
                    picked.add(i);
                }
            };
            dialog.show(activity.getFragmentManager(), "color");
            shadowOf(Looper.getMainLooper()).idle();
            View image = dialog.getDialog().findViewById(R.id.img_bitmap);
            // Touch coordinates in the image view are expected to match snapshot pixels one to
            // one.
            image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 30, 40, 0));
            View swatch = dialog.getDialog().findViewById(R.id.img_putcolor);
            assertEquals(Color.RED, ((ColorDrawable) swatch.getBackground()).getColor());
            dialog.getDialog().findViewById(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one red entry: OK reported the colour and Cancel reported nothing.
        assertEquals(List.of(Color.RED), picked);
    }

    @Test
    public void theColourAndCropDialogsCloseWhenTheirScreenIsRecreated() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Bitmap snapshot = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        new ColorPickerDialog(snapshot).show(controller.get().getFragmentManager(), "color");
        new CropDialogFragment(snapshot).show(controller.get().getFragmentManager(), "crop");
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys the activity and builds a new one, so the fragment manager below
        // belongs to the new instance.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Neither dialog may be restored under its tag in the new activity.
        assertNull(controller.get().getFragmentManager().findFragmentByTag("color"));
        assertNull(controller.get().getFragmentManager().findFragmentByTag("crop"));
    }
}
