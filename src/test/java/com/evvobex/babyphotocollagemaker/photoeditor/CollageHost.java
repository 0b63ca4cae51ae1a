/*
 * Opens the photo editor from a plain host activity in Robolectric tests, opens its tools through
 * the editor's own buttons, and presses Save. The photo goes in through the editor's static bitmap
 * field. The result comes out through its static resultBitmap. Callers call openEditor, then
 * openTool, then save once the tool has finished.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Opens the photo editor the way a collage cell does, and its tools the way the editor does. */
final class CollageHost {
    /**
     * Opaque colours, so getPixel on an ARGB_8888 bitmap returns exactly these values.
     */
    static final int RED = Color.RED, GREEN = Color.GREEN, BLUE = Color.BLUE, YELLOW = Color.YELLOW;

    /** 40x30, quadrants red (top left), green (top right), blue (bottom left), yellow. */
    static Bitmap photo() {
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 30; y++) {
            for (int x = 0; x < 40; x++) {
                // Any pixel with x below 20 and y below 15 is red, so (12, 10) is red and (28, 20)
                // is yellow.
                b.setPixel(x, y, y < 15 ? (x < 20 ? RED : GREEN) : (x < 20 ? BLUE : YELLOW));
            }
        }
        return b;
    }

    static ActivityController<BPCM_PhotoEditorActivity> openEditor(Bitmap photo) {
        Activity collage = Robolectric.buildActivity(Activity.class).setup().get();
        // Must be set before the editor is built, because setup() runs the editor's creation at
        // once.
        BPCM_PhotoEditorActivity.bitmap = photo;
        collage.startActivityForResult(new Intent(collage, BPCM_PhotoEditorActivity.class), 733);
        // Robolectric records the start instead of launching it, and the recorded intent then
        // builds the editor as a real launch would.
        ShadowActivity.IntentForResult started = shadowOf(collage).getNextStartedActivityForResult();
        assertEquals(733, started.requestCode);
        ActivityController<BPCM_PhotoEditorActivity> editor =
                Robolectric.buildActivity(BPCM_PhotoEditorActivity.class, started.intent).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    static <T extends Activity> T openTool(BPCM_PhotoEditorActivity editor, int button, Class<T> tool) {
        editor.findViewById(button).performClick();
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(tool.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(tool, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Back in the editor after a tool, Save: returns what the collage reads on RESULT_OK. */
    static Bitmap save(ActivityController<BPCM_PhotoEditorActivity> editor) {
        // Calling pause and then resume replays the editor's return from the tool before Save is
        // pressed.
        editor.pause().resume();
        editor.get().findViewById(com.evvobex.babyphotocollagemaker.R.id.save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor.get()).getResultCode());
        return BPCM_PhotoEditorActivity.resultBitmap;
    }

    static void touch(View view, int action) {
        // Touches the top-right pixel of the view: x is width - 1 and y is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, view.getWidth() - 1, 0, 0));
    }

    private CollageHost() {
    }
}
