/*
 * Drives one text box on a plain activity through drag, double tap, scale, rotate, duplicate and
 * delete. After each gesture the test checks the box's layout margins, width and rotation. A
 * dynamic proxy acts as the box's listener and writes each called method's name into calls, so the
 * test can check the order of callbacks.
 */
package com.evvobex.babyphotocollagemaker.texteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AutofitTextRelTest {
    /**
     * Filled in call order by the proxy listener, one name and a space per call.
     */
    private final StringBuilder calls = new StringBuilder();

    private static void touch(View v, int action, long time, float rawX, float rawY) {
        // Down time is fixed at 0 while the event time is passed in, because the double-tap check
        // depends on the gaps between events.
        v.dispatchTouchEvent(MotionEvent.obtain(0, time, action, rawX, rawY, 0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dragScaleRotateDuplicateAndDelete() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout canvas = new RelativeLayout(activity);
        activity.setContentView(canvas);
        AutofitTextRel box = new AutofitTextRel(activity);
        canvas.addView(box);
        TextInfo info = new TextInfo();
        info.text = "Hi";
        info.fontName = "fonts/font1.ttf";
        info.textColor = Color.RED;
        info.shadowColor = Color.BLUE;
        info.shadowProg = 4;
        info.bgDrawable = "btxt1";
        box.setTextInfo(info);
        box.setOnTouchCallbackListener((AutofitTextListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{AutofitTextListener.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object p, Method m, Object[] a) {
                        calls.append(m.getName()).append(' ');
                        // Returning null suits void listener methods; a method with a primitive
                        // return type would make the proxy throw.
                        return null;
                    }
                }));
        box.setBorderVisibility(true);
        idle();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) box.getLayoutParams();
        int left = params.leftMargin, top = params.topMargin, width = box.getWidth();
        // A new box is expected to take half the canvas width.
        assertEquals(canvas.getWidth() / 2, width);

        // drag by (30, 20), then a second touch soon after is a double tap
        touch(box, MotionEvent.ACTION_DOWN, 0, width / 2f, 40);
        touch(box, MotionEvent.ACTION_MOVE, 10, width / 2f + 30, 60);
        touch(box, MotionEvent.ACTION_UP, 20, width / 2f + 30, 60);
        // The second down at 100 ms, on the same spot, moves nothing, so the margins below reflect
        // only the drag.
        touch(box, MotionEvent.ACTION_DOWN, 100, width / 2f + 30, 60);
        assertEquals(left + 30, params.leftMargin);
        assertEquals(top + 20, params.topMargin);
        assertEquals("onTouchDown onTouchMove onTouchUp onTouchDown onDoubleTap ", calls.toString());
        idle();

        // the scale handle dragged 20 px right widens the box by 40 about its centre
        touch(box.scale_iv, MotionEvent.ACTION_DOWN, 200, 500, 500);
        // Only the 20 px difference between down and move matters; 500 is an arbitrary start.
        touch(box.scale_iv, MotionEvent.ACTION_MOVE, 210, 520, 500);
        touch(box.scale_iv, MotionEvent.ACTION_UP, 220, 520, 500);
        assertEquals(width + 40, params.width);
        // Half of the 40 px growth goes to the left, so the margin moves 20 back from where the
        // drag left it: left + 30 - 20.
        assertEquals(left + 30 - 20, params.leftMargin);
        idle();

        // the rotate handle taken a quarter turn round the centre turns the box by 90 degrees
        Rect r = new Rect();
        box.getGlobalVisibleRect(r);
        // Going from right of the centre to below it is clockwise on screen, because y grows
        // downward.
        touch(box.rotate_iv, MotionEvent.ACTION_DOWN, 300, r.exactCenterX() + 100, r.exactCenterY());
        touch(box.rotate_iv, MotionEvent.ACTION_MOVE, 310, r.exactCenterX(), r.exactCenterY() + 100);
        touch(box.rotate_iv, MotionEvent.ACTION_UP, 320, r.exactCenterX(), r.exactCenterY() + 100);
        // Adding 360 before the modulo maps a negative result such as -270 to the same 90.
        assertEquals(90f, (box.getRotation() + 360) % 360, 0.01f);

        // a duplicate shows the same text, style, place and rotation
        AutofitTextRel copy = new AutofitTextRel(activity);
        canvas.addView(copy);
        copy.setTextInfo(box.getTextInfo());
        assertEquals("Hi", copy.text_iv.getText().toString());
        assertEquals(Color.RED, copy.text_iv.getCurrentTextColor());
        assertEquals(Color.BLUE, copy.text_iv.getShadowColor());
        // getFields covers every public field, so any public field added to TextInfo is compared
        // too.
        for (Field f : TextInfo.class.getFields()) {
            assertEquals(f.getName(), f.get(box.getTextInfo()), f.get(copy.getTextInfo()));
        }

        // delete: reported at once, removed when the zoom animation ends
        box.delete_iv.performClick();
        assertTrue(calls.toString().endsWith("onDelete "));
        // idleFor moves the main looper's clock a second ahead, past the end of the animation;
        // after that the copy is the canvas's only child.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(box.getParent());
        assertEquals(1, canvas.getChildCount());
    }
}
