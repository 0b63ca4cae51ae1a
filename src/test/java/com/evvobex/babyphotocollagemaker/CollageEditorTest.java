/*
 * Robolectric tests that drive the grid collage editor through its own views and check the result
 * by pixel colours and view state. Setup grants permissions and fills the picker's static
 * selectedBitmaps with three solid 80x80 photos. It then clicks the first three-photo layout
 * preview, takes the intent started with request code 1234 and builds the editor from it. Helpers
 * scroll lists until rows are bound, send synthetic touches, and idle the main looper 100 ms after
 * each action so posted work has run. The tests read the static resultBitmap and selectedBitmaps
 * directly.
 */
package com.evvobex.babyphotocollagemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.evvobex.babyphotocollagemaker.Utils.EffectConfigs;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;
import com.evvobex.babyphotocollagemaker.Utils.TouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;
import com.evvobex.babyphotocollagemaker.collage_fragments.FragmentCollageFive;
import com.evvobex.babyphotocollagemaker.collage_fragments.FragmentCollageFour;
import com.evvobex.babyphotocollagemaker.collage_fragments.FragmentsManager;
import com.evvobex.babyphotocollagemaker.customview.ResizableStickerView;
import com.evvobex.babyphotocollagemaker.texteditor.AutofitTextRel;
import com.evvobex.babyphotocollagemaker.texteditor.BPCM_TextActivity;
import com.evvobex.babyphotocollagemaker.texteditor.TextInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The grid collage editor, opened as a tap on a layout preview in the picker opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditorTest {
    /**
     * Photo k is erased to COLORS[k], so any pixel read from cell k shows which photo that cell
     * holds.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};
    private ActivityController<BPCM_CollageEditorActivity> controller;
    private BPCM_CollageEditorActivity editor;

    @Before
    public void open() {
        // Granted before any screen is built, so runtime permission checks in the picker and
        // editor find these granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The save test expects a 320-pixel-wide PNG, which rests on this static width.
        BPCM_MainActivity.screenWidth = 320;
        // The picker only hosts the click listener, which starts the editor for a result from it.
        BPCM_ImageGalleryActivity picker = Robolectric.buildActivity(BPCM_ImageGalleryActivity.class).setup().get();
        for (int color : COLORS) {
            Bitmap photo = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
            photo.eraseColor(color);
            BPCM_ImageGalleryActivity.selectedBitmaps.add(photo);
        }
        // The tap is sent with a null view, the way the listener is called here; index 0 of the
        // three-photo layouts is the layout the first test expects to be FragmentCollageFour.
        new CollageFragmentClickListener(new ImageSelectionTask(picker), FragmentsManager.getFragmentsByCount(3)[0]).onClick(null);
        // The editor is not launched by Robolectric, so the started intent is captured, checked
        // and replayed into buildActivity.
        ShadowActivity.IntentForResult started = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(1234, started.requestCode);
        // Cleared so the picker's queue of started activities holds nothing stale.
        shadowOf(picker).clearNextStartedActivities();
        // setup() runs create, start, post-create, resume and visible, so views are attached
        // before settle() lays them out.
        controller = Robolectric.buildActivity(BPCM_CollageEditorActivity.class, started.intent).setup();
        editor = controller.get();
        settle();
        editor.findViewById(R.id.btn_double_tap).performClick();
    }

    /**
     * Advances the paused main looper's clock by 100 ms, running posted and delayed tasks due by
     * then, such as adapter binds and layout passes.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the list is
     * scrolled and settled first.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Footer positions used by the tests: 1 effects, 2 background, 3 text, 4 stickers.
     */
    private void footer(int position) {
        row((RecyclerView) editor.findViewById(R.id.footer_recycler), position).findViewById(R.id.linear).performClick();
        settle();
    }

    /** A tap on a list whose rows are read by RecyclerTouchListener. */
    private static void tapRow(RecyclerView list, int position) {
        // The centre is taken from the row's bounds inside the list, so the touches go to the list
        // where RecyclerTouchListener reads them, not to the row.
        View row = row(list, position);
        tap(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    private static void tap(View view, float x, float y) {
        // DOWN and UP at the same point 20 ms apart, with no MOVE, so a gesture detector reads a
        // single tap.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** A tap on a colour cell of a line picker: cell i of n. */
    private static void pickLine(View picker, int i, int n) {
        // For a picker 200 px wide with n = 10 and i = 4, x = 200 * 4.5 / 10 = 90, the middle of
        // the fifth cell.
        tap(picker, picker.getWidth() * (i + 0.5f) / n, picker.getHeight() / 2f);
    }

    private static Bitmap shown(ImageView view) {
        // Throws if the view's drawable is not a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static int pixel(int drawableId) {
        // Only the top-left pixel of the decoded drawable is compared, as a cheap check of which
        // tile resource is shown.
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawableId).getPixel(0, 0);
    }

    /** The colour-snapshot dialog: sample at (x, y) of the canvas, then OK. */
    private void dropper(float x, float y) {
        settle();
        // Only a DOWN is sent to the snapshot image before OK, so the sampled colour is the one
        // taken at that touch.
        DialogFragment dialog = (DialogFragment) editor.getFragmentManager().findFragmentByTag("color");
        View image = dialog.getView().findViewById(R.id.img_bitmap);
        long t = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        dialog.getView().findViewById(R.id.ok).performClick();
        settle();
    }

    /** The colour wheel dialog, confirmed at its start colour. */
    private static void wheelOk() {
        // The latest AlertDialog is taken to be the wheel; its positive button keeps the colour it
        // opened with, which the test sets beforehand through bgColor.
        AlertDialog wheel = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        wheel.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The centre of a view, in the canvas' coordinates. */
    private float[] centreOnCanvas(View view) {
        // Both locations are in window coordinates, so their difference is the view's offset in
        // the canvas; a 80x80 view at (100, 60) over a canvas at (0, 40) gives (140, 60).
        int[] at = new int[2], canvas = new int[2];
        view.getLocationInWindow(at);
        editor.center_rel.getLocationInWindow(canvas);
        return new float[]{at[0] - canvas[0] + view.getWidth() / 2f, at[1] - canvas[1] + view.getHeight() / 2f};
    }

    /**
     * Returned in img1..img3 order, matching photo index k in selectedBitmaps.
     */
    private List<GLFilterImageView> cells() {
        List<GLFilterImageView> cells = new ArrayList<>();
        for (int id : new int[]{R.id.img1, R.id.img2, R.id.img3}) {
            cells.add((GLFilterImageView) editor.findViewById(id));
        }
        return cells;
    }

    /** What the renderer stand-in behind a cell was last given. */
    private static Object renderer(GLFilterImageView cell, String name) throws Exception {
        // Reads the private glView field of the cell, then a named field of that object; a renamed
        // field makes getDeclaredField throw.
        Field glView = GLFilterImageView.class.getDeclaredField("glView");
        glView.setAccessible(true);
        Object renderer = glView.get(cell);
        Field field = renderer.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(renderer);
    }

    @Test
    public void theLayoutShowsThePhotosAndSwitchingKeepsThem() {
        // The first three-photo layout opens, and each cell shows the very Bitmap instance placed
        // in selectedBitmaps.
        assertTrue(editor.curFragment instanceof FragmentCollageFour);
        for (int k = 0; k < 3; k++) {
            assertSame(BPCM_ImageGalleryActivity.selectedBitmaps.get(k), shown(cells().get(k)));
        }
        // Moved away from its start before switching, so the 20 read after the switch shows the
        // bars are reset by a new layout.
        editor.seekbar_padding.setProgress(35);
        // IconAdapter2 gives its list the id of the row type, so the list is reached beside its bars.
        RecyclerView layouts = (RecyclerView) ((ViewGroup) editor.seekbar_padding.getParent()).getChildAt(0);
        // Row 1 of the layouts list is the layout the editor shows as FragmentCollageFive.
        row(layouts, 1).findViewById(R.id.item_image).performClick();
        settle();
        assertTrue(editor.curFragment instanceof FragmentCollageFive);
        assertEquals(20, editor.seekbar_padding.getProgress());
        assertEquals(50, editor.seekbar_radius.getProgress());
        // The same bitmap instances move into the new cells, in the same order.
        for (int k = 0; k < 3; k++) {
            assertSame(BPCM_ImageGalleryActivity.selectedBitmaps.get(k), shown(cells().get(k)));
        }
    }

    @Test
    public void thePaddingAndRadiusBarsChangeTheCells() {
        // Padding is applied as margins on the cell's parent, not on the image view.
        View cell = (View) cells().get(0).getParent();
        editor.seekbar_padding.setProgress(40);
        settle();
        // Progress is read as dp: 40 gives a left margin of dpToPx(40).
        assertEquals(ViewUtils.dpToPx(editor, 40), ((RelativeLayout.LayoutParams) cell.getLayoutParams()).leftMargin);
        // A square corner shows the photo; a round one lets the background through.
        editor.seekbar_radius.setProgress(0);
        // Pixel (1, 1) sits in the corner: at radius 0 it is the photo's red, at 80 the rounding
        // cuts it away, while the centre stays red.
        assertEquals(COLORS[0], editor.viewToBitmap(cell).getPixel(1, 1));
        editor.seekbar_radius.setProgress(80);
        assertNotEquals(COLORS[0], editor.viewToBitmap(cell).getPixel(1, 1));
        assertEquals(COLORS[0], editor.viewToBitmap(cell).getPixel(cell.getWidth() / 2, cell.getHeight() / 2));
    }

    @Test
    public void anEffectAndItsStrengthReachTheLayout() throws Exception {
        final List<Float> strengths = new ArrayList<>();
        final TouchCallbackListener layout = editor.curFragment;
        // A dynamic proxy stands in for the current layout, recording the first argument of every
        // setFilterProgress call and forwarding each call to the real layout.
        editor.curFragment = (TouchCallbackListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TouchCallbackListener.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getName().equals("setFilterProgress")) strengths.add((Float) args[0]);
                        return method.invoke(layout, args);
                    }
                });
        footer(1);
        // Footer row 1 opens the effect panel.
        assertEquals(View.VISIBLE, editor.effect_res_lay.getVisibility());
        // Row 3 sets EFFECT_CONFIGS[3] on every cell at once.
        row((RecyclerView) editor.findViewById(R.id.effect_recycler), 3).performClick();
        for (GLFilterImageView cell : cells()) {
            assertEquals(EffectConfigs.EFFECT_CONFIGS[3], cell.getmCurConfig());
        }
        assertEquals(View.VISIBLE, editor.effectRel.getVisibility());
        editor.effect_seekBar.setProgress(70);
        // Bar progress 70 reaches the layout as 70 / 100 = 0.7.
        assertEquals(0.7f, strengths.get(strengths.size() - 1), 0.001f);
        // The adapter remembers the progress per effect position, so returning to effect 3 can
        // restore 70.
        assertEquals(70, editor.effects_adapter.getSelected_position_progress(3));
        // A new layout's cells take the effect the list marks, at its strength.
        RecyclerView layouts = (RecyclerView) ((ViewGroup) editor.seekbar_padding.getParent()).getChildAt(0);
        row(layouts, 1).findViewById(R.id.item_image).performClick();
        settle();
        assertTrue(editor.curFragment instanceof FragmentCollageFive);
        for (GLFilterImageView cell : cells()) {
            assertEquals(EffectConfigs.EFFECT_CONFIGS[3], cell.getmCurConfig());
            // The renderer behind each new cell holds both the config and the 0.7 intensity, so
            // the switch passes the strength on too.
            assertEquals(EffectConfigs.EFFECT_CONFIGS[3], renderer(cell, "filterConfig"));
            assertEquals(0.7f, (Float) renderer(cell, "filterIntensity"), 0.001f);
        }
        // No effect hides the strength bar.
        row((RecyclerView) editor.findViewById(R.id.effect_recycler), 0).performClick();
        // Row 0 is the no-effect entry: the cell's config becomes the empty string.
        assertEquals("", cells().get(0).getmCurConfig());
        assertEquals(View.GONE, editor.effectRel.getVisibility());
    }

    @Test
    public void backgroundTextureImageColoursOwnPhotoBlurAndTileSize() throws Exception {
        // At start: a random tile.
        assertEquals(pixel(editor.curTileId), BPCM_CollageEditorActivity.resultBitmap.getPixel(0, 0));
        footer(2);
        assertEquals(View.VISIBLE, editor.bg_res_lay.getVisibility());
        // Picks a tile other than the random start tile, so the change is visible: if entry 0 is
        // current, entry 1 is used.
        int next = editor.bgIconArr[0] == editor.curTileId ? 1 : 0;
        row(editor.bg_recycler, next).findViewById(R.id.item_image).performClick();
        assertEquals(editor.bgIconArr[next], editor.curTileId);
        assertEquals(pixel(editor.bgIconArr[next]), shown(editor.bg_image).getPixel(0, 0));
        // The tile-size bar builds a new resultBitmap and shows that same instance.
        Bitmap tiles = BPCM_CollageEditorActivity.resultBitmap;
        editor.bg_seekBar.setProgress(80);
        assertNotSame(tiles, BPCM_CollageEditorActivity.resultBitmap);
        assertSame(BPCM_CollageEditorActivity.resultBitmap, shown(editor.bg_image));

        // Tab order used below: 0 textures, 1 images, 2 colours, 3 own photo.
        ViewGroup tabs = editor.tabhost;
        tabs.getChildAt(1).performClick();
        settle();
        row(editor.bg_recycler, 1).findViewById(R.id.item_image).performClick();
        assertEquals(pixel(editor.bgIconArrBackground[1]), shown(editor.bg_image).getPixel(0, 0));

        tabs.getChildAt(2).performClick();
        settle();
        // Colour rows respond to RecyclerTouchListener taps, so a real touch on the list is
        // needed, not performClick.
        tapRow((RecyclerView) editor.findViewById(R.id.bgColorRecycler), 2);
        assertEquals(Color.parseColor(editor.pallete[2]), ((ColorDrawable) editor.bg_image.getBackground()).getColor());
        // Set first so the wheel opens at magenta and OK applies it unchanged.
        editor.bgColor = Color.MAGENTA;
        editor.findViewById(R.id.bg_color_wheel).performClick();
        wheelOk();
        assertEquals(Color.MAGENTA, ((ColorDrawable) editor.bg_image.getBackground()).getColor());
        editor.findViewById(R.id.bg_color_pick).performClick();
        // The dropper samples the canvas at the second cell's centre, which shows the green photo.
        float[] cell = centreOnCanvas((View) cells().get(1).getParent());
        dropper(cell[0], cell[1]);
        assertEquals(COLORS[1], ((ColorDrawable) editor.bg_image.getBackground()).getColor());

        // An own photo goes through the crop dialog, then the blur bar blurs it.
        tabs.getChildAt(3).performClick();
        settle();
        editor.findViewById(R.id.bg_from_gallery).performClick();
        // The gallery chooser is started for a result; the test answers it below with a file URI.
        Intent chooser = shadowOf(editor).getNextStartedActivityForResult().intent;
        // A 100x100 photo, yellow on the left and black on the right: setPixels writes 50 columns
        // from x = 50 across all 100 rows.
        File file = File.createTempFile("own", ".png");
        Bitmap own = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        own.eraseColor(Color.YELLOW);
        int[] black = new int[50 * 100];
        Arrays.fill(black, Color.BLACK);
        own.setPixels(black, 0, 50, 50, 0, 50, 100);
        try (FileOutputStream out = new FileOutputStream(file)) {
            own.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivered as the chooser's answer, which opens the crop dialog tagged "crop".
        shadowOf(editor).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
        DialogFragment crop = (DialogFragment) editor.getFragmentManager().findFragmentByTag("crop");
        crop.getView().findViewById(R.id.done).performClick();
        settle();
        assertEquals(View.VISIBLE, editor.relativeBlur.getVisibility());
        Bitmap photo = BPCM_CollageEditorActivity.resultBitmap;
        // Before blurring, the corner pixel is still pure yellow.
        assertEquals(Color.YELLOW, photo.getPixel(1, 1));
        SeekBar blur = editor.seekBarBlur;
        // A touch at 80% of the bar's width moves it as a user would; setProgress would report the
        // change as not from the user.
        tap(blur, blur.getWidth() * 0.8f, blur.getHeight() / 2f);
        assertTrue(blur.getProgress() > 10);
        Bitmap blurred = shown(editor.bg_image);
        assertNotSame(photo, blurred);
        // The photo's two halves run into each other at its middle.
        int middle = blurred.getPixel(blurred.getWidth() / 2, blurred.getHeight() / 2);
        assertNotEquals(Color.YELLOW, middle);
        assertNotEquals(Color.BLACK, middle);
    }

    @Test
    public void aTextGoesThroughTheTextEditorAndIsStyledAndDuplicated() {
        footer(3);
        // Footer row 3 starts the text screen for a result.
        ShadowActivity.IntentForResult toText = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(BPCM_TextActivity.class.getName(), toText.intent.getComponent().getClassName());
        // Built from the captured intent so it sees what the editor sent.
        BPCM_TextActivity textScreen = Robolectric.buildActivity(BPCM_TextActivity.class, toText.intent).setup().get();
        settle();
        ((EditText) textScreen.findViewById(R.id.auto_fit_edit_text)).setText("Hello baby");
        textScreen.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(textScreen).getResultCode());
        // The text screen's result intent is handed back to the editor as its activity result.
        shadowOf(editor).receiveResult(toText.intent, Activity.RESULT_OK, shadowOf(textScreen).getResultIntent());
        settle();
        // One text box is added to the sticker layer, selected with its border and colour controls
        // shown.
        assertEquals(1, editor.txt_sticker_rel.getChildCount());
        AutofitTextRel text = (AutofitTextRel) editor.txt_sticker_rel.getChildAt(0);
        assertEquals("Hello baby", text.getTextInfo().text);
        assertTrue(text.getBorderVisibility());
        assertEquals(View.VISIBLE, editor.color_container.getVisibility());

        // relativeLayout7 opens fonts, 8 text colours, 9 shadow, 10 text background, each updating
        // the selected box's TextInfo.
        editor.relativeLayout7.performClick();
        tapRow((RecyclerView) editor.findViewById(R.id.font_recycler), 1);
        assertEquals(editor.fontNameArr[1], text.getTextInfo().fontName);
        editor.relativeLayout8.performClick();
        tapRow((RecyclerView) editor.findViewById(R.id.text_color_recycler), 3);
        assertEquals(Color.parseColor(editor.pallete[3]), text.getTextInfo().textColor);
        ((SeekBar) editor.findViewById(R.id.text_alpha_seek)).setProgress(100);
        assertEquals(100, text.getTextInfo().textAlpha);
        editor.relativeLayout9.performClick();
        settle();
        pickLine(editor.findViewById(R.id.shadow_line_picker), 4, editor.pallete.length);
        assertEquals(Color.parseColor(editor.pallete[4]), text.getTextInfo().shadowColor);
        // Picking a shadow colour also gives the shadow a nonzero strength, and likewise for the
        // background alpha below.
        assertTrue(text.getTextInfo().shadowProg > 0);
        editor.relativeLayout10.performClick();
        settle();
        pickLine(editor.findViewById(R.id.text_bg_line_picker), 5, editor.pallete.length);
        assertEquals(Color.parseColor(editor.pallete[5]), text.getTextInfo().bgColor);
        assertTrue(text.getTextInfo().bgAlpha > 0);
        editor.findViewById(R.id.relativeLayout6).performClick();
        // btn_right stores gravity as "R".
        editor.findViewById(R.id.btn_right).performClick();
        assertEquals("R", text.getTextInfo().gravity);

        // The copy is added after the original and becomes the selected box, which is why the next
        // colour reaches only the copy.
        editor.findViewById(R.id.btn_duplicate).performClick();
        assertEquals(2, editor.txt_sticker_rel.getChildCount());
        AutofitTextRel copyBox = (AutofitTextRel) editor.txt_sticker_rel.getChildAt(1);
        TextInfo copy = copyBox.getTextInfo();
        assertEquals("Hello baby", copy.text);
        assertEquals("R", copy.gravity);
        // The next style goes to the copy only.
        editor.relativeLayout8.performClick();
        tapRow((RecyclerView) editor.findViewById(R.id.text_color_recycler), 6);
        assertEquals(Color.parseColor(editor.pallete[6]), copyBox.getTextInfo().textColor);
        assertEquals(Color.parseColor(editor.pallete[3]), text.getTextInfo().textColor);
        assertTrue(copyBox.getBorderVisibility());
        // Selection moves to the copy, so the original's border is hidden.
        assertFalse(text.getBorderVisibility());
    }

    @Test
    public void aStickerIsAddedRecolouredFadedAndNudged() {
        // Footer row 4 opens the sticker panel.
        footer(4);
        assertEquals(View.VISIBLE, editor.relativeLayoutSticker.getVisibility());
        // Another panel closes the sticker panel.
        footer(1);
        assertEquals(View.GONE, editor.relativeLayoutSticker.getVisibility());
        footer(4);
        // Choosing a sticker closes the panel, shows its colour controls and adds it selected as
        // child 0.
        row((RecyclerView) editor.findViewById(R.id.sticker_recycler), 0).performClick();
        assertEquals(View.GONE, editor.relativeLayoutSticker.getVisibility());
        assertEquals(View.VISIBLE, editor.showColor.getVisibility());
        ResizableStickerView sticker = (ResizableStickerView) editor.txt_sticker_rel.getChildAt(0);
        assertTrue(sticker.getBorderVisbilty());
        settle();

        pickLine(editor.findViewById(R.id.sticker_line_picker), 1, editor.pallete.length);
        int centre = editor.viewToBitmap(sticker).getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2);
        // OR with 0xFF000000 forces full alpha, so only the RGB part is compared with the palette
        // colour.
        assertEquals(Color.parseColor(editor.pallete[1]), centre | 0xFF000000);
        ((SeekBar) editor.findViewById(R.id.sticker_opacity_seek)).setProgress(100);
        centre = editor.viewToBitmap(sticker).getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2);
        assertEquals(100, Color.alpha(centre), 2);

        int left = ((RelativeLayout.LayoutParams) sticker.getLayoutParams()).leftMargin;
        int top = ((RelativeLayout.LayoutParams) sticker.getLayoutParams()).topMargin;
        // Each tap on a nudge button moves the sticker by margins: right raises leftMargin, up
        // lowers topMargin.
        tap(editor.findViewById(R.id.sticker_right), 5, 5);
        tap(editor.findViewById(R.id.sticker_up), 5, 5);
        assertTrue(((RelativeLayout.LayoutParams) sticker.getLayoutParams()).leftMargin > left);
        assertTrue(((RelativeLayout.LayoutParams) sticker.getLayoutParams()).topMargin < top);
    }

    @Test
    public void saveWritesAPngAndOpensTheShareScreenAndTheEditorStillWorksAfter() throws Exception {
        // Kept to check that a pause and resume after saving leaves this same bitmap in place.
        Bitmap background = BPCM_CollageEditorActivity.resultBitmap;
        editor.findViewById(R.id.btn_save).performClick();
        Intent share = null;
        // Saving finishes off the main thread, so the loop sleeps in real time and idles the
        // looper, up to 100 * 50 ms = 5 s, until an activity start appears.
        for (int i = 0; i < 100 && share == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            share = shadowOf(editor).getNextStartedActivity();
        }
        assertNotNull(share);
        assertEquals(BPCM_ShareImageActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getBooleanExtra("fromGridCollageActivity", false));
        // The "uri" extra holds a file path, not a content URI.
        File file = new File(share.getStringExtra("uri"));
        // The PNG lands in DCIM/<app_name>/.
        assertEquals(editor.getString(R.string.app_name), file.getParentFile().getName());
        assertEquals("DCIM", file.getParentFile().getParentFile().getName());
        Bitmap png;
        try (FileInputStream in = new FileInputStream(file)) {
            png = BitmapFactory.decodeStream(in);
        }
        assertEquals(320, png.getWidth());
        float[] cell = centreOnCanvas((View) cells().get(0).getParent());
        // The first cell's centre in the saved picture is the red photo.
        assertEquals(COLORS[0], png.getPixel((int) cell[0], (int) cell[1]));

        // After a pause and resume the same background instance stays, and the tile-size bar still
        // swaps in the bitmap it shows.
        controller.pause().resume();
        assertSame(background, BPCM_CollageEditorActivity.resultBitmap);
        footer(2);
        editor.bg_seekBar.setProgress(60);
        assertSame(BPCM_CollageEditorActivity.resultBitmap, shown(editor.bg_image));
    }

    @Test
    public void backAsksFirstThenLeaves() {
        // Back first opens a confirm dialog; No closes it and keeps the editor, while the back
        // button followed by Yes finishes it.
        editor.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.btn_no).performClick();
        assertFalse(ask.isShowing());
        assertFalse(editor.isFinishing());
        editor.findViewById(R.id.btn_back).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(editor.isFinishing());
    }
}
