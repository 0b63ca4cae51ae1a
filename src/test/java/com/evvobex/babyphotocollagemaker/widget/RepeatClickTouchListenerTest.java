/*
 * Checks that holding a view with RepeatClickTouchListener clicks at once, again after the first
 * delay and then at each interval, and that releasing stops the clicks.
 */
package com.evvobex.babyphotocollagemaker.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RepeatClickTouchListenerTest {
    /**
     * Counted by the listener; each new test instance starts it at 0.
     */
    private int clicks;

    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void holdingRepeatsTheClickAndReleasingStopsIt() {
        View button = new View(RuntimeEnvironment.getApplication());
        // The first repeat is expected after 400 ms, then one every 100 ms, on the main looper's
        // clock.
        button.setOnTouchListener(new RepeatClickTouchListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks++;
            }
        }));

        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(1, clicks);
        assertTrue(button.isPressed());
        wait(399);
        assertEquals(1, clicks);
        wait(1);
        assertEquals(2, clicks);
        wait(300);
        // Repeats at 400, 500, 600 and 700 ms give 1 + 4 = 5.
        assertEquals(5, clicks);

        button.dispatchTouchEvent(MotionEvent.obtain(0, 700, MotionEvent.ACTION_UP, 1, 1, 0));
        assertFalse(button.isPressed());
        // A full second after release, no click has been added.
        wait(1000);
        assertEquals(5, clicks);
    }
}
