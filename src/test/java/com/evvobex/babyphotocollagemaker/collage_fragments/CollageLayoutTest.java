/*
 * Opens collage layout fragments the way the grid editor does, inside a bare Robolectric activity,
 * and checks them through their views. It covers several cases: each selected photo covers its
 * cell, the double-tap popup replaces, edits or dismisses a photo, and a click on an empty cell
 * picks one. It also checks that dividers resize neighbouring panels within bounds and that filter
 * settings reach every cell. Photos come from the static BPCM_ImageGalleryActivity.selectedBitmaps
 * list and sizes from static LayoutConstants and screenWidth, so open() must set them all before
 * the fragment is added. The list outlives each test instance, so it is cleared after every test.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity;
import com.evvobex.babyphotocollagemaker.BPCM_MainActivity;
import com.evvobex.babyphotocollagemaker.R;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;
import com.evvobex.babyphotocollagemaker.Utils.LayoutConstants;
import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** A grid layout (FragmentCollageFour: fl1 top-left, fl2 bottom-left, fl3 right) as the grid editor opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageLayoutTest {
    /**
     * Collage side in pixels, used as the screen width and as the base of every LayoutConstants
     * size.
     */
    private static final int SIDE = 320;
    private Activity host;
    /**
     * Set only when the opened layout is a FragmentCollageFour; any other layout leaves it null,
     * and find() cannot be used then.
     */
    private FragmentCollageFour fragment;

    /**
     * selectedBitmaps is static, so without this a test's photos would still be in the list when
     * the next test starts.
     */
    @After
    public void clearSelection() {
        BPCM_ImageGalleryActivity.selectedBitmaps.clear();
    }

    /**
     * Shortcut for the default layout, FragmentCollageFour, with one photo per colour given.
     */
    private void open(int... colours) {
        open(FragmentCollageFour.class, colours);
    }

    /** The editor's way: sizes from screenWidth, the fragment named by class with forShowOffOnly false. */
    private void open(Class<? extends Fragment> layout, int... colours) {
        // Set before the fragment is created, since its layout sizes come from these statics.
        BPCM_MainActivity.screenWidth = SIDE;
        BPCM_ImageGalleryActivity.selectedBitmaps.clear();
        for (int colour : colours) {
            // Each colour becomes a 200 by 100 photo in order, so list index k holds the photo for
            // cell k+1.
            BPCM_ImageGalleryActivity.selectedBitmaps.add(photo(colour, 200, 100));
        }
        LayoutConstants.MATCH_PARENT = -1;
        LayoutConstants.WRAP_CONTENT = -2;
        // With SIDE 320 the fractions come out as 320, 160, 106 (integer division drops the
        // remainder), 80 and 64.
        LayoutConstants.S_1P = SIDE;
        LayoutConstants.S_2P = SIDE / 2;
        LayoutConstants.S_3P = SIDE / 3;
        LayoutConstants.S_4P = SIDE / 4;
        LayoutConstants.S_5P = SIDE / 5;
        host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle args = new Bundle();
        args.putBoolean("forShowOffOnly", false);
        Fragment opened = Fragment.instantiate(host, layout.getName(), args);
        // commitNow adds the fragment synchronously so its views exist on return; idle() then runs
        // whatever it posted to the main looper.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, opened).commitNow();
        fragment = opened instanceof FragmentCollageFour ? (FragmentCollageFour) opened : null;
        idle();
    }

    private static Bitmap photo(int colour, int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        return b;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T find(int id) {
        // Looks views up in the fragment's own view field, so it requires fragment to be non-null.
        return fragment.view.findViewById(id);
    }

    private static Bitmap shown(GLFilterImageView img) {
        // Precondition: the cell holds a BitmapDrawable, which an empty cell does not have.
        return ((BitmapDrawable) img.getDrawable()).getBitmap();
    }

    private static void touch(View v, int action, float... xy) {
        // xy holds x, y pairs, one per pointer, with pointer ids 0 to n-1; an odd trailing value
        // is ignored.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta or button state, precision 1 and
        // zero device, edge flags, source and flags; with no offset applied, the raw screen point
        // equals the given x, y.
        MotionEvent e = MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        v.dispatchTouchEvent(e);
        // The event is recycled right after dispatch, so a view must not keep a reference to it.
        e.recycle();
    }

    private void doubleTap(View v) {
        // Two down-up taps at (20, 20), 60 ms apart, close enough for the second one to count as a
        // double tap.
        for (int i = 0; i < 2; i++) {
            touch(v, MotionEvent.ACTION_DOWN, 20, 20);
            touch(v, MotionEvent.ACTION_UP, 20, 20);
            SystemClock.sleep(60);
        }
    }

    /** What the system picker hands back: a content Uri of a picture, here a file. */
    private static Intent picked(int colour) throws Exception {
        // A 100 by 100 PNG in one colour, returned as the data Uri of a result Intent, the form in
        // which a picker result arrives.
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo(colour, 100, 100).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    private static int centre(GLFilterImageView img) {
        Bitmap b = shown(img);
        // Samples the centre of the shown bitmap, e.g. (50, 50) for 100 by 100, where a fitted or
        // cropped photo still shows its colour.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void eachSelectedPhotoFillsItsCell() {
        // Three 200 by 100 photos fill the three cells, and the collage must come out SIDE by
        // SIDE.
        open(Color.RED, Color.GREEN, Color.BLUE);
        View main = find(R.id.main_rel);
        assertEquals(SIDE, main.getWidth());
        assertEquals(SIDE, main.getHeight());
        int[] ids = {R.id.img1, R.id.img2, R.id.img3};
        for (int k = 0; k < 3; k++) {
            GLFilterImageView img = find(ids[k]);
            // Each cell's centre must match pixel (0, 0) of the photo at the same list index.
            assertEquals(BPCM_ImageGalleryActivity.selectedBitmaps.get(k).getPixel(0, 0), centre(img));
            FrameLayout cell = (FrameLayout) img.getParent();
            assertTrue(cell.getWidth() > 0 && cell.getHeight() > 0);
            // scaled up from the fitted size to cover the cell
            assertTrue(img.getLayoutParams().width * img.getScaleX() >= cell.getWidth() - 1);
            assertTrue(img.getLayoutParams().height * img.getScaleY() >= cell.getHeight() - 1);
        }
        FrameLayout left = (FrameLayout) find(R.id.fl1), right = (FrameLayout) find(R.id.fl3);
        // fl3 is the right-hand cell running the full height, so it is taller than fl1 on the
        // left.
        assertTrue(right.getHeight() > left.getHeight());
        // Exactly one image view per cell sits in glview_container, three in all.
        assertEquals(3, ((RelativeLayout) find(R.id.glview_container)).getChildCount());
    }

    @Test
    public void thePopupReplacesAndEditsTheCellsPhoto() throws Exception {
        open(Color.RED, Color.GREEN, Color.BLUE);
        GLFilterImageView img = find(R.id.img1);
        View popup = fragment.mPopupWindow.getContentView();

        // A double tap opens the popup, and cancel closes it without changing anything.
        doubleTap(img);
        assertTrue(fragment.mPopupWindow.isShowing());
        popup.findViewById(R.id.cancel).performClick();
        assertFalse(fragment.mPopupWindow.isShowing());

        doubleTap(img);
        popup.findViewById(R.id.open).performClick();
        assertFalse(fragment.mPopupWindow.isShowing());
        // The open button starts a chooser for a result, with the ACTION_PICK for images wrapped
        // in its EXTRA_INTENT.
        Intent chooser = shadowOf(host).getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // A yellow picked picture replaces the photo in cell 1; the list stays at three entries,
        // so it is a replacement, not an addition.
        shadowOf(host).receiveResult(chooser, Activity.RESULT_OK, picked(Color.YELLOW));
        idle();
        assertEquals(Color.YELLOW, centre(img));
        assertEquals(3, BPCM_ImageGalleryActivity.selectedBitmaps.size());

        doubleTap(img);
        popup.findViewById(R.id.delete).performClick();
        // The popup's R.id.delete button launches BPCM_PhotoEditorActivity for a result, handing
        // it a separate bitmap that still holds the yellow photo.
        Intent edit = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(BPCM_PhotoEditorActivity.class.getName(), edit.getComponent().getClassName());
        assertNotSame(BPCM_ImageGalleryActivity.selectedBitmaps.get(0), BPCM_PhotoEditorActivity.bitmap);
        assertEquals(Color.YELLOW, BPCM_PhotoEditorActivity.bitmap.getPixel(5, 5));
        // The editor is not actually run, so its result bitmap is set here before the result is
        // delivered. Cyan must then replace both the cell and list entry 0, while cell 2 stays
        // green.
        BPCM_PhotoEditorActivity.resultBitmap = photo(Color.CYAN, 100, 100);
        shadowOf(host).receiveResult(edit, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(Color.CYAN, centre(img));
        assertEquals(Color.CYAN, BPCM_ImageGalleryActivity.selectedBitmaps.get(0).getPixel(5, 5));
        assertEquals(Color.GREEN, centre((GLFilterImageView) find(R.id.img2)));
        assertEquals(3, ((RelativeLayout) find(R.id.glview_container)).getChildCount());
    }

    @Test
    public void anEmptyCellTakesAPickedPhoto() throws Exception {
        open(Color.RED, Color.GREEN);
        GLFilterImageView img = find(R.id.img3);
        // With two photos, the third cell starts with no drawable.
        assertNull(img.getDrawable());
        // A plain click on an empty cell, not a double tap, is what starts the picker.
        img.performClick();
        Intent chooser = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(chooser, Activity.RESULT_OK, picked(Color.MAGENTA));
        idle();
        assertEquals(Color.MAGENTA, centre(img));
        // The picked photo is appended, growing the list from two to three, and it is scaled to
        // cover the cell's height.
        assertEquals(3, BPCM_ImageGalleryActivity.selectedBitmaps.size());
        FrameLayout cell = (FrameLayout) img.getParent();
        assertTrue(img.getLayoutParams().height * img.getScaleY() >= cell.getHeight() - 1);
    }

    @Test
    public void draggingADividerResizesBothNeighbours() {
        open(Color.RED, Color.GREEN, Color.BLUE);
        View div = find(R.id.div1);
        View left = find(R.id.rl1), right = find(R.id.rl2);
        // Widths from layout params and positions are recorded before the drag so they can be
        // compared afterwards.
        int leftW = left.getLayoutParams().width, rightW = right.getLayoutParams().width;
        float rightX = right.getX(), divX = div.getX();
        int cellW = find(R.id.fl3).getWidth();

        // Down at x 10 and move to x 40 make a 30 px drag to the right. The divider is tinted
        // divColor while held and turns transparent on release.
        touch(div, MotionEvent.ACTION_DOWN, 10, 100);
        int tint = host.getResources().getColor(R.color.divColor);
        assertEquals(tint, ((ColorDrawable) div.getBackground()).getColor());
        touch(div, MotionEvent.ACTION_MOVE, 40, 100);
        touch(div, MotionEvent.ACTION_UP, 40, 100);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) div.getBackground()).getColor());
        // The left panel grows by 30, while the right panel shrinks by 30 and moves right by 30;
        // the divider follows by the same 30.
        assertEquals(leftW + 30, left.getLayoutParams().width);
        assertEquals(rightW - 30, right.getLayoutParams().width);
        assertEquals(rightX + 30, right.getX(), 0.01f);
        assertEquals(divX + 30, div.getX(), 0.01f);
        // New layout params only take effect after a layout pass, so idle() runs before fl3's
        // width is checked.
        idle();
        assertEquals(cellW - 30, find(R.id.fl3).getWidth());
    }

    @Test
    public void aFilterReachesEveryCellAndLeavesAnEmptyOneEmpty() {
        // Two photos, so img3 stays empty.
        open(Color.RED, Color.GREEN);
        GLFilterImageView img = find(R.id.img1);
        GLFilterImageView empty = find(R.id.img3);
        assertNull(img.getmCurConfig());
        String config = "@adjust saturation 0";
        // The same config string must end up on every cell, the empty one included.
        fragment.setFilterConfig(config);
        idle();
        assertEquals(config, img.getmCurConfig());
        assertEquals(config, empty.getmCurConfig());
        // Applying a progress must not give the empty cell a drawable.
        fragment.setFilterProgress(0.5f);
        idle();
        assertNull(empty.getDrawable());
    }

    @Test
    public void theDoubleTapPopupShowsAtTheTapsScreenPoint() {
        open(Color.RED, Color.GREEN, Color.BLUE);
        View main = find(R.id.main_rel);
        // Shifts the whole collage 100 px down on screen, which getLocationOnScreen confirms.
        main.setTranslationY(100);
        int[] at = new int[2];
        main.getLocationOnScreen(at);
        assertEquals(100, at[1]);
        doubleTap(find(R.id.img1));
        // touch() makes events whose raw (screen) point is (20,20)
        WindowManager.LayoutParams shown = (WindowManager.LayoutParams)
                fragment.mPopupWindow.getContentView().getRootView().getLayoutParams();
        // The popup window sits at the tap's raw point (20, 20), unaffected by the 100 px shift of
        // the collage.
        assertEquals(20, shown.x);
        assertEquals(20, shown.y);
    }

    @Test
    public void aPhotoPickedForALaterEmptyCellGoesToTheFirstEmptyCell() throws Exception {
        // One photo, so cells 2 and 3 are empty.
        open(Color.RED);
        GLFilterImageView second = find(R.id.img2);
        GLFilterImageView third = find(R.id.img3);
        // The click is on the third cell, but the picked photo fills cell 2, the first empty one,
        // and the list grows to two.
        third.performClick();
        Intent chooser = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(chooser, Activity.RESULT_OK, picked(Color.MAGENTA));
        idle();
        assertEquals(Color.MAGENTA, centre(second));
        assertNull(third.getDrawable());
        assertEquals(2, BPCM_ImageGalleryActivity.selectedBitmaps.size());

        // Replacing cell 2 through the popup overwrites list entry 1 instead of adding a third
        // entry.
        doubleTap(second);
        fragment.mPopupWindow.getContentView().findViewById(R.id.open).performClick();
        Intent replace = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(replace, Activity.RESULT_OK, picked(Color.YELLOW));
        idle();
        assertEquals(Color.YELLOW, centre(second));
        assertEquals(2, BPCM_ImageGalleryActivity.selectedBitmaps.size());
        assertEquals(Color.YELLOW, BPCM_ImageGalleryActivity.selectedBitmaps.get(1).getPixel(5, 5));
    }

    @Test
    public void aDividerDraggedPastItsBoundLeavesThePanelsAsTheyWere() {
        // A FragmentCollageTen with four photos; fragment stays null for this class, so views are
        // found through host.
        open(FragmentCollageTen.class, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        View div = host.findViewById(R.id.div1);
        View second = host.findViewById(R.id.rl2), third = host.findViewById(R.id.rl3);
        int secondW = second.getLayoutParams().width, thirdW = third.getLayoutParams().width;
        float divX = div.getX();

        // 20px further left than the collage's left edge
        touch(div, MotionEvent.ACTION_DOWN, 10, 100);
        // The move delta is -divX - 20, which would put the divider 20 px left of x 0. For
        // example, with divX at 160 the move goes to -170, a delta of -180.
        touch(div, MotionEvent.ACTION_MOVE, 10 - divX - 20, 100);
        touch(div, MotionEvent.ACTION_UP, 10 - divX - 20, 100);
        // A drag past the bound changes nothing: both panel widths and the divider position stay
        // as they were.
        assertEquals(secondW, second.getLayoutParams().width);
        assertEquals(thirdW, third.getLayoutParams().width);
        assertEquals(divX, div.getX(), 0.01f);
    }
}
