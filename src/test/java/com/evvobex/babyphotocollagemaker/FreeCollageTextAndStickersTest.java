/*
 * Drives the free collage screen through its real views and checks the text and sticker children
 * that end up in its sticker layer. The text test starts the text editor from the footer, builds
 * that editor from the captured intent and feeds its result back. It then walks the style tabs and
 * duplicates the text. The sticker test adds a sticker from the panel, then colours, fades and
 * nudges it. Opening, footer taps, row lookup, settling and touches are helpers from
 * FreeCollageTest, and native graphics mode lets drawn pixels be read back.
 */
package com.evvobex.babyphotocollagemaker;

import static com.evvobex.babyphotocollagemaker.FreeCollageTest.footer;
import static com.evvobex.babyphotocollagemaker.FreeCollageTest.open;
import static com.evvobex.babyphotocollagemaker.FreeCollageTest.row;
import static com.evvobex.babyphotocollagemaker.FreeCollageTest.settle;
import static com.evvobex.babyphotocollagemaker.FreeCollageTest.tapRow;
import static com.evvobex.babyphotocollagemaker.FreeCollageTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.evvobex.babyphotocollagemaker.customview.ResizableStickerView;
import com.evvobex.babyphotocollagemaker.texteditor.AutofitTextRel;
import com.evvobex.babyphotocollagemaker.texteditor.BPCM_TextActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Texts and stickers on the free collage, opened as the picker's Next opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeCollageTextAndStickersTest {

    /**
     * Runs before each test, so every activity built here starts with the permissions
     * FreeCollageTest grants.
     */
    @Before
    public void grantPermissions() {
        FreeCollageTest.grant();
    }

    /**
     * Reads a tab's plain background colour. A background that is not a ColorDrawable throws
     * ClassCastException, and a missing one throws NullPointerException, so either case fails the
     * test instead of passing it.
     */
    static int background(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void textThroughTheTextEditorIsAddedStyledAndDuplicated() {
        BPCM_FreeCollageActivity free = open(1);
        footer(free, 3);
        // The footer tap must have started the editor for a result. This one captured intent is
        // used both to build the editor and to route its result back.
        ShadowActivity.IntentForResult toEditor = shadowOf(free).getNextStartedActivityForResult();
        assertEquals(BPCM_TextActivity.class.getName(), toEditor.intent.getComponent().getClassName());
        // Building the editor from that intent gives it whatever extras the collage sent, as on a
        // device.
        BPCM_TextActivity editor = Robolectric.buildActivity(BPCM_TextActivity.class, toEditor.intent).setup().get();
        settle();
        ((EditText) editor.findViewById(R.id.auto_fit_edit_text)).setText("Baby");
        editor.findViewById(R.id.done).performClick();
        // Hands the editor's result code and data to the collage as if the editor had finished;
        // the settle that follows lets posted work run.
        shadowOf(free).receiveResult(toEditor.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        settle();

        // One finished edit gives exactly one child in the sticker layer, shown selected with its
        // border and with the colour controls open.
        assertEquals(1, free.txt_sticker_rel.getChildCount());
        AutofitTextRel text = (AutofitTextRel) free.txt_sticker_rel.getChildAt(0);
        assertEquals("Baby", text.getTextInfo().text);
        assertTrue(text.getBorderVisibility());
        assertEquals(View.VISIBLE, free.color_container.getVisibility());

        free.findViewById(R.id.btn_right).performClick();
        assertEquals("R", text.getTextInfo().gravity);

        // Each tab lights up itself, not the controls tab.
        int highlight = ContextCompat.getColor(free, R.color.layout_background_color_select);
        RelativeLayout[] tabs = {free.relativeLayout7, free.relativeLayout8, free.relativeLayout9, free.relativeLayout10};
        for (RelativeLayout tab : tabs) {
            tab.performClick();
            for (RelativeLayout other : new RelativeLayout[]{free.relativeLayout6, free.relativeLayout7,
                    free.relativeLayout8, free.relativeLayout9, free.relativeLayout10}) {
                // Zero is a fully transparent ColorDrawable, so every tab other than the one just
                // clicked, the controls tab included, must have been cleared.
                assertEquals(other == tab ? highlight : 0, background(other));
            }
        }

        free.relativeLayout7.performClick();
        // Row 1 of the font list must set the font to the name at index 1 of the same array.
        tapRow(free.findViewById(R.id.font_recycler), 1);
        assertEquals(free.fontNameArr[1], text.getTextInfo().fontName);
        free.relativeLayout8.performClick();
        settle();
        tapRow(free.findViewById(R.id.text_color_recycler), 2);
        // Palette entries are colour strings while the text keeps the parsed int, so the entry at
        // index 2 is parsed before comparing.
        assertEquals(Color.parseColor(free.pallete[2]), text.getTextInfo().textColor);

        // A tap on a texture, through the window, reaches the texture list (its id renumbered by
        // its adapter), not the colour row.
        free.relativeLayout10.performClick();
        settle();
        int[] at = new int[2];
        // Finds row 1 of the second child of the controls area in window coordinates; the touch
        // lands 5 pixels inside its top-left corner.
        row((RecyclerView) free.relativeLayout5.getChildAt(1), 1).getLocationInWindow(at);
        View window = free.getWindow().getDecorView();
        // Sent to the decor view rather than to the row, so ordinary hit-testing decides which
        // view receives the tap.
        touch(window, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5);
        touch(window, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5);
        assertEquals("btxt1", text.getTextInfo().bgDrawable);

        // The duplicate button sits under the controls tab, so that tab is shown first.
        free.relativeLayout6.performClick();
        free.findViewById(R.id.btn_duplicate).performClick();
        assertEquals(2, free.txt_sticker_rel.getChildCount());
        // The copy is appended after the original, at index 1, and carries over text, gravity,
        // colour and the selection border.
        AutofitTextRel copy = (AutofitTextRel) free.txt_sticker_rel.getChildAt(1);
        assertEquals("Baby", copy.getTextInfo().text);
        assertEquals("R", copy.getTextInfo().gravity);
        assertEquals(Color.parseColor(free.pallete[2]), copy.getTextInfo().textColor);
        assertTrue(copy.getBorderVisibility());
        // The next style goes to the copy only.
        free.relativeLayout8.performClick();
        settle();
        tapRow(free.findViewById(R.id.text_color_recycler), 5);
        assertEquals(Color.parseColor(free.pallete[5]), copy.getTextInfo().textColor);
        assertEquals(Color.parseColor(free.pallete[2]), text.getTextInfo().textColor);
        assertTrue(copy.getBorderVisibility());
        // Selection has moved to the copy: only its border shows, and the original keeps its
        // earlier colour.
        assertFalse(text.getBorderVisibility());
    }

    /**
     * Renders the view into a bitmap of its own size and returns the centre pixel. The view must
     * already be laid out, because Bitmap.createBitmap throws for a zero width or height.
     */
    static int middle(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        return bitmap.getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }

    @Test
    public void stickersAreAddedColouredFadedAndNudged() {
        BPCM_FreeCollageActivity free = open(1);
        footer(free, 4);
        assertEquals(View.VISIBLE, free.relativeLayoutSticker.getVisibility());
        // Another panel closes the sticker panel.
        footer(free, 1);
        assertEquals(View.GONE, free.relativeLayoutSticker.getVisibility());
        footer(free, 4);
        // Rows from 8 on are locked.
        row(free.findViewById(R.id.sticker_recycler), 9).performClick();
        assertEquals(0, free.txt_sticker_rel.getChildCount());
        assertEquals(free.getString(R.string.unlock_sticker), ShadowToast.getTextOfLatestToast());

        row(free.findViewById(R.id.sticker_recycler), 0).performClick();
        settle();
        ResizableStickerView sticker = (ResizableStickerView) free.txt_sticker_rel.getChildAt(0);
        assertTrue(sticker.getBorderVisbilty());
        // Adding a sticker selects it, closes the sticker panel and opens the colour strip and the
        // picker.
        assertEquals(View.GONE, free.relativeLayoutSticker.getVisibility());
        assertEquals(View.VISIBLE, free.showColor.getVisibility());
        assertEquals(View.VISIBLE, free.linearLayoutPicker.getVisibility());

        View picker = free.findViewById(R.id.sticker_line_picker);
        // The line picker is split evenly into one cell per palette entry. 3.5 cells puts the
        // touch in the middle of cell 3: for a 300-wide picker and 30 colours, x is 35.
        float cell = picker.getWidth() / (float) free.pallete.length;
        touch(picker, MotionEvent.ACTION_DOWN, cell * 3.5f, 5);
        touch(picker, MotionEvent.ACTION_UP, cell * 3.5f, 5);
        // The sticker's centre pixel must be exactly that palette colour.
        assertEquals(Color.parseColor(free.pallete[3]), middle(sticker));

        SeekBar opacity = free.findViewById(R.id.sticker_opacity_seek);
        touch(opacity, MotionEvent.ACTION_DOWN, opacity.getWidth() / 2f, 5);
        touch(opacity, MotionEvent.ACTION_UP, opacity.getWidth() / 2f, 5);
        // The centre pixel's alpha must match the seek bar's progress, within 2 for rounding.
        assertEquals(opacity.getProgress(), Color.alpha(middle(sticker)), 2);
        // Progress under 200 proves the mid-bar touch really faded the sticker rather than leaving
        // it near opaque.
        assertTrue(opacity.getProgress() < 200);

        // Margins before nudging, since the arrows move the sticker by changing these layout
        // margins.
        int left = ((RelativeLayout.LayoutParams) sticker.getLayoutParams()).leftMargin;
        int top = ((RelativeLayout.LayoutParams) sticker.getLayoutParams()).topMargin;
        View right = free.findViewById(R.id.sticker_right);
        // The arrows react to raw touches, so a down and an up are sent rather than a click.
        touch(right, MotionEvent.ACTION_DOWN, 1, 1);
        touch(right, MotionEvent.ACTION_UP, 1, 1);
        View up = free.findViewById(R.id.sticker_up);
        touch(up, MotionEvent.ACTION_DOWN, 1, 1);
        touch(up, MotionEvent.ACTION_UP, 1, 1);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sticker.getLayoutParams();
        assertTrue(params.leftMargin > left);
        // Right grows the left margin and up shrinks the top margin.
        assertTrue(params.topMargin < top);
    }
}
