/*
 * Runs the text screen the way a user would: type, open the font, colour, shadow and texture
 * panels, pick entries and press Done. The result is then read back with readTextInfo. A second
 * test starts the screen with a TextInfo put in the launch intent. It checks that fields the
 * screen has no control for come back unchanged.
 */
package com.evvobex.babyphotocollagemaker.texteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.evvobex.babyphotocollagemaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BPCM_TextActivityTest {

    /** A tap on a list row, through the list's RecyclerTouchListener. */
    static void tapRow(RecyclerView list, int row) {
        // Returns null for a row that is not laid out, so only rows visible on screen can be
        // tapped.
        View child = list.getLayoutManager().findViewByPosition(row);
        // The centre of the row in the list's own coordinates, since the list itself receives the
        // events.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Times come from uptimeMillis, and the up follows the down 50 ms later, which the list is
        // expected to treat as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the work the click posts, such as toasts, dialogs and panel changes, before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void doneReturnsTheTypedTextWithItsStyle() {
        BPCM_TextActivity activity = Robolectric.buildActivity(BPCM_TextActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText text = activity.findViewById(R.id.auto_fit_edit_text);
        GridView fonts = activity.findViewById(R.id.font_grid);
        RecyclerView colors = activity.findViewById(R.id.text_color_recycler);
        RecyclerView textures = activity.findViewById(R.id.bg_image_recycler);

        click(activity, R.id.done);
        // Done with no text shows the warning toast and keeps the screen open.
        assertEquals(activity.getString(R.string.textlib_warn_text), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        text.setText("Hello");
        assertEquals(View.GONE, activity.findViewById(R.id.hint_txt).getVisibility());
        click(activity, R.id.layfont);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.font_panel).getVisibility());
        // Picking grid item 1 should make fonts_array[1] the font in the result.
        fonts.performItemClick(fonts.getChildAt(1), 1, 1);
        click(activity, R.id.laycolor);
        assertEquals(View.GONE, activity.findViewById(R.id.font_panel).getVisibility());
        // Row 2 of the colour list is expected to give pallete[2] as the text colour.
        tapRow(colors, 2);
        click(activity, R.id.layshadow);
        click(activity, R.id.shadow_color_picker);
        // Pressing OK on the shadow picker without touching it is expected to set black.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.BLACK, text.getShadowColor());
        tapRow((RecyclerView) activity.findViewById(R.id.shadow_color_recycler), 4);
        assertEquals(Color.parseColor(activity.pallete[4]), text.getShadowColor());
        click(activity, R.id.laybg);
        // Texture row 3 is expected to come back as bgDrawable "btxt3".
        tapRow(textures, 3);
        // Opening the panels and picking entries must leave the typed text as it was.
        assertEquals("Hello", text.getText().toString());
        click(activity, R.id.done);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        TextInfo info = BPCM_TextActivity.readTextInfo(shadowOf(activity).getResultIntent());
        assertEquals("Hello", info.text);
        assertEquals(activity.getResources().getStringArray(R.array.fonts_array)[1], info.fontName);
        assertEquals(Color.parseColor(activity.getResources().getStringArray(R.array.pallete)[2]), info.textColor);
        assertEquals(Color.parseColor(activity.pallete[4]), info.shadowColor);
        assertTrue(info.shadowProg > 0);
        assertEquals("btxt3", info.bgDrawable);
    }

    @Test
    public void editingKeepsWhatTheScreenDoesNotChange() {
        TextInfo start = new TextInfo();
        start.text = "Old";
        start.bgColor = Color.YELLOW;
        start.x = 10;
        start.y = 20;
        start.width = 100;
        start.height = 50;
        start.rotation = 30;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BPCM_TextActivity.class);
        BPCM_TextActivity.putTextInfo(intent, start);
        BPCM_TextActivity activity = Robolectric.buildActivity(BPCM_TextActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText text = activity.findViewById(R.id.auto_fit_edit_text);
        assertEquals("Old", text.getText().toString());
        text.append(" one");
        click(activity, R.id.done);

        TextInfo info = BPCM_TextActivity.readTextInfo(shadowOf(activity).getResultIntent());
        assertEquals("Old one", info.text);
        assertEquals(Color.YELLOW, info.bgColor);
        // With a background colour set and no texture picked, bgDrawable is expected to come back
        // as "0".
        assertEquals("0", info.bgDrawable);
        assertEquals(10, info.x);
        assertEquals(20, info.y);
        assertEquals(100, info.width);
        assertEquals(50, info.height);
        assertEquals(30f, info.rotation, 0f);
    }
}
